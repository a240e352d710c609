/*
 * Turns the settling of the thumbnail strip into a page change. Once scrolling stops, it uses the
 * indicator's centering helper to find the centered thumbnail, moves the indicator's ViewPager2 to
 * that index and notifies the indicator's listener. Both targets are optional and skipped when
 * null.
 */
package app.ui.thumbnails;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailScrollListener extends RecyclerView.OnScrollListener {
  public final ThumbnailsIndicator indicator;
  
  public ThumbnailScrollListener( ThumbnailsIndicator indicator)
  {
    this.indicator = indicator;
  }
  
  @Override
  public void onScrollStateChanged( RecyclerView recyclerView, int newState) {
	    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
	    if (newState != RecyclerView.SCROLL_STATE_IDLE) {
	      return;
	    }
	    // Nothing happens while the indicator's isPositioning flag is set.
	    if (indicator.isPositioning) {
	      return;
	    }
	    View centerView = indicator.centeringHelper.findSnapView(recyclerView.getLayoutManager());
	    
	    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
	    Intrinsics.checkNotNull(layoutManager);
	    // If no center view is found, for example with no children laid out, this check throws
	    // instead of continuing.
	    Intrinsics.checkNotNull(centerView);
	    
	    int centerPosition = layoutManager.getPosition(centerView);
	    
	    ViewPager2 mainViewPager = indicator.viewPager;
	    if (mainViewPager != null) {
	      mainViewPager.setCurrentItem(centerPosition);
	    }
	    ThumbnailsIndicator.ThumbnailListener listener = indicator.listener;
	    if (listener != null) {
	      listener.onItemScrolled(centerPosition);
	    }
	  }
}
