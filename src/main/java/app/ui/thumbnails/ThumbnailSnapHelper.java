package app.ui.thumbnails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import b.t.c.p;
import b.t.c.r;
import b.t.c.s;
import b.t.c.t;

import e.p.b.h_2;

public final class ThumbnailSnapHelper extends p {
  public t horizontalHelper;
  public RecyclerView recyclerView;
  // once scrolling settles, smoothly scrolls the child closest to the center into the center
  public final RecyclerView.q scrollListener = new RecyclerView.q() {
    @Override
    public void a(RecyclerView recyclerView, int newState)
    {
      h_2.f(recyclerView, "recyclerView");
      ThumbnailSnapHelper helper = ThumbnailSnapHelper.this;
      boolean pending = true;
      if (newState == 0 && helper.snapPending)
      {
        if (recyclerView.getLayoutManager() != null)
        {
          View snapView = ThumbnailSnapHelper.this.d(recyclerView.getLayoutManager());
          if (snapView != null)
          {
            RecyclerView.l layoutManager = recyclerView.getLayoutManager();
            h_2.c(layoutManager);
            int[] distance = ThumbnailSnapHelper.this.b(layoutManager, snapView);
            recyclerView.k0(distance[0], distance[1]);
          }
        }
        pending = false;
      }
      helper.snapPending = pending;
    }
  };
  public boolean snapPending;
  public t verticalHelper;
  
  private final t getHorizontalHelper(RecyclerView.l layoutManager)
  {
    t helper = this.horizontalHelper;
    if ((helper == null) || (helper.a != layoutManager)) {
      this.horizontalHelper = new r(layoutManager);
    }
    helper = this.horizontalHelper;
    h_2.c(helper);
    return helper;
  }
  
  private final t getVerticalHelper(RecyclerView.l layoutManager)
  {
    t helper = this.verticalHelper;
    if ((helper == null) || (helper.a != layoutManager)) {
      this.verticalHelper = new s(layoutManager);
    }
    helper = this.verticalHelper;
    h_2.c(helper);
    return helper;
  }
  
  private final View findCenterView(RecyclerView.l layoutManager, t helper)
  {
    int i = layoutManager.y();
    if (i == 0) {
      return null;
    }
    int center;
    if (layoutManager.A())
    {
      center = helper.k();
      center = helper.l() / 2 + center;
    }
    else
    {
      center = helper.f() / 2;
    }
    int m = Integer.MAX_VALUE;
    View closest = null;
    for (int j = 0; j < i; j++)
    {
      View child = layoutManager.x(j);
      h_2.c(child);
      int k;
      if (h_2.a(helper, this.horizontalHelper))
      {
        k = (int)(child.getX() + child.getWidth() / 2);
      }
      else
      {
        k = (int)(child.getY() + child.getHeight() / 2);
      }
      k = Math.abs(k - center);
      if (k < m)
      {
        m = k;
        closest = child;
      }
    }
    return closest;
  }
  
  @Override
  public void a( RecyclerView recyclerView)
  {
    this.recyclerView = recyclerView;
    if (recyclerView != null) {
      recyclerView.h(this.scrollListener);
    }
  }
  
  @Override
  public  int[] b( RecyclerView.l layoutManager,  View targetView)
  {
    h_2.f(layoutManager, "layoutManager");
    h_2.f(targetView, "targetView");
    int[] distances = new int[2];
    int i;
    if (layoutManager.e()) {
      i = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
    } else {
      i = 0;
    }
    distances[0] = i;
    if (layoutManager.f()) {
      i = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
    } else {
      i = 0;
    }
    distances[1] = i;
    return distances;
  }
  
  @Override
  public View d( RecyclerView.l layoutManager)
  {
    t helper;
    if (layoutManager == null) {
      return null;
    }
    if (layoutManager.f()) {
      helper = getVerticalHelper(layoutManager);
    } else if (layoutManager.e()) {
      helper = getHorizontalHelper(layoutManager);
    } else {
      return null;
    }
    return findCenterView(layoutManager, helper);
  }
  
  public final int distanceToCenter( RecyclerView.l layoutManager,  View targetView,  t helper)
  {
    int i;
    if (h_2.a(helper, this.horizontalHelper)) {
      i = (int)(targetView.getX() + targetView.getWidth() / 2);
    } else {
      i = (int)(targetView.getY() + targetView.getHeight() / 2);
    }
    int j;
    if (layoutManager.A())
    {
      j = helper.k();
      j = helper.l() / 2 + j;
    }
    else
    {
      j = helper.f() / 2;
    }
    return i - j;
  }
}
