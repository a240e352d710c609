package app.ui.thumbnails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

import e.p.b.h_2;

public final class ThumbnailScrollListener extends RecyclerView.q {
  public final ThumbnailsIndicator indicator;
  
  public ThumbnailScrollListener( ThumbnailsIndicator indicator)
  {
    this.indicator = indicator;
  }
  
  @Override
  public void a( RecyclerView recyclerView, int newState) {
	    h_2.f(recyclerView, "recyclerView");
	    if (newState != 0) {
	      return;
	    }
	    if (indicator.syncPaused) {
	      return;
	    }
	    View centerView = indicator.snapHelper.d(recyclerView.getLayoutManager());
	    
	    RecyclerView.l layoutManager = recyclerView.getLayoutManager();
	    h_2.c(layoutManager);
	    h_2.c(centerView);
	    
	    int centerPosition = layoutManager.S(centerView);
	    
	    ViewPager2 mainViewPager = indicator.viewPager;
	    if (mainViewPager != null) {
	      mainViewPager.setCurrentItem(centerPosition);
	    }
	    ThumbnailsIndicator.Listener listener = indicator.listener;
	    if (listener != null) {
	      listener.onThumbnailSnapped(centerPosition);
	    }
	  }
}
