/*
 * Snaps a RecyclerView so that the child nearest the middle of the visible area ends up centered.
 * The scroll listener is registered when the helper is attached. When scrolling goes idle, it
 * picks the closest child through findSnapView and findCenterView, then smooth-scrolls by the
 * offset from calculateDistanceToFinalSnap and distanceToCenter. Orientation helpers are cached
 * per layout manager, and the one passed in also decides which axis a center is measured on.
 */
package app.ui.thumbnails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailSnapHelper extends LinearSnapHelper {
  public OrientationHelper horizontalHelper;
  public RecyclerView recyclerView;
  // once scrolling settles, smoothly scrolls the child closest to the center into the center
  public final RecyclerView.OnScrollListener scrollListener = new RecyclerView.OnScrollListener() {
    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState)
    {
      Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
      ThumbnailSnapHelper helper = ThumbnailSnapHelper.this;
      // The flag becomes true on every callback except an idle one that finds it already true;
      // that one snaps and clears it. An idle callback that finds the flag false only sets it.
      boolean pending = true;
      if (newState == RecyclerView.SCROLL_STATE_IDLE && helper.snapPending)
      {
        if (recyclerView.getLayoutManager() != null)
        {
          View snapView = ThumbnailSnapHelper.this.findSnapView(recyclerView.getLayoutManager());
          if (snapView != null)
          {
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            Intrinsics.checkNotNull(layoutManager);
            int[] distance = ThumbnailSnapHelper.this.calculateDistanceToFinalSnap(layoutManager, snapView);
            // The smooth scroll itself passes through non-idle states, which sets the flag again,
            // so the position is checked once more when it stops.
            recyclerView.smoothScrollBy(distance[0], distance[1]);
          }
        }
        pending = false;
      }
      helper.snapPending = pending;
    }
  };
  public boolean snapPending;
  public OrientationHelper verticalHelper;
  
  private final OrientationHelper getHorizontalHelper(RecyclerView.LayoutManager layoutManager)
  {
    OrientationHelper helper = this.horizontalHelper;
    // Rebuilt when missing or when the layout manager has changed, so the helper never measures
    // against a stale manager.
    if ((helper == null) || (helper.getLayoutManager() != layoutManager)) {
      this.horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager);
    }
    helper = this.horizontalHelper;
    Intrinsics.checkNotNull(helper);
    return helper;
  }
  
  private final OrientationHelper getVerticalHelper(RecyclerView.LayoutManager layoutManager)
  {
    OrientationHelper helper = this.verticalHelper;
    if ((helper == null) || (helper.getLayoutManager() != layoutManager)) {
      this.verticalHelper = OrientationHelper.createVerticalHelper(layoutManager);
    }
    helper = this.verticalHelper;
    Intrinsics.checkNotNull(helper);
    return helper;
  }
  
  private final View findCenterView(RecyclerView.LayoutManager layoutManager, OrientationHelper helper)
  {
    int childCount = layoutManager.getChildCount();
    if (childCount == 0) {
      return null;
    }
    int center;
    // With clipToPadding the middle is the start padding plus half the usable space; otherwise it
    // is half of the end edge. Example: start padding 20 and total space 400 give a middle of 220.
    if (layoutManager.getClipToPadding())
    {
      center = helper.getStartAfterPadding();
      center = helper.getTotalSpace() / 2 + center;
    }
    else
    {
      center = helper.getEnd() / 2;
    }
    int minDistance = Integer.MAX_VALUE;
    View closest = null;
    for (int j = 0; j < childCount; j++)
    {
      View child = layoutManager.getChildAt(j);
      Intrinsics.checkNotNull(child);
      int distance;
      // The axis follows which helper was passed, compared against the cached horizontalHelper. A
      // child at x 150 with width 100 has its center at 150 + 50 = 200, which is 20 away from a
      // middle of 220; width / 2 is integer division.
      if (Intrinsics.areEqual(helper, this.horizontalHelper))
      {
        distance = (int)(child.getX() + child.getWidth() / 2);
      }
      else
      {
        distance = (int)(child.getY() + child.getHeight() / 2);
      }
      distance = Math.abs(distance - center);
      // The strict comparison keeps the earliest child when two are equally close.
      if (distance < minDistance)
      {
        minDistance = distance;
        closest = child;
      }
    }
    return closest;
  }
  
  @Override
  public void attachToRecyclerView( RecyclerView recyclerView)
  {
    // Only the field and the settle listener are set up here; snapping depends on that listener.
    this.recyclerView = recyclerView;
    if (recyclerView != null) {
      recyclerView.addOnScrollListener(this.scrollListener);
    }
  }
  
  @Override
  public @androidx.annotation.NonNull int[] calculateDistanceToFinalSnap( RecyclerView.LayoutManager layoutManager,  View targetView)
  {
    Intrinsics.checkNotNullParameter(layoutManager, "layoutManager");
    Intrinsics.checkNotNullParameter(targetView, "targetView");
    int[] distances = new int[2];
    int distance;
    // Returns {x, y}; an axis the layout manager cannot scroll gets 0.
    if (layoutManager.canScrollHorizontally()) {
      distance = distanceToCenter(layoutManager, targetView, getHorizontalHelper(layoutManager));
    } else {
      distance = 0;
    }
    distances[0] = distance;
    if (layoutManager.canScrollVertically()) {
      distance = distanceToCenter(layoutManager, targetView, getVerticalHelper(layoutManager));
    } else {
      distance = 0;
    }
    distances[1] = distance;
    return distances;
  }
  
  @Override
  public View findSnapView( RecyclerView.LayoutManager layoutManager)
  {
    OrientationHelper helper;
    if (layoutManager == null) {
      return null;
    }
    // Vertical wins when both axes scroll, and a manager that scrolls neither has no snap view.
    if (layoutManager.canScrollVertically()) {
      helper = getVerticalHelper(layoutManager);
    } else if (layoutManager.canScrollHorizontally()) {
      helper = getHorizontalHelper(layoutManager);
    } else {
      return null;
    }
    return findCenterView(layoutManager, helper);
  }
  
  public final int distanceToCenter( RecyclerView.LayoutManager layoutManager,  View targetView,  OrientationHelper helper)
  {
    int childCenter;
    if (Intrinsics.areEqual(helper, this.horizontalHelper)) {
      childCenter = (int)(targetView.getX() + targetView.getWidth() / 2);
    } else {
      childCenter = (int)(targetView.getY() + targetView.getHeight() / 2);
    }
    int containerCenter;
    if (layoutManager.getClipToPadding())
    {
      containerCenter = helper.getStartAfterPadding();
      containerCenter = helper.getTotalSpace() / 2 + containerCenter;
    }
    else
    {
      containerCenter = helper.getEnd() / 2;
    }
    // Signed offset: positive when the child's center lies past the container's middle, so using
    // it as a scroll amount moves the child back toward the middle. Example: 200 - 220 = -20
    // scrolls 20 pixels toward the start.
    return childCenter - containerCenter;
  }
}
