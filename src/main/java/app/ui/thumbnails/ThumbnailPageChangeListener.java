package app.ui.thumbnails;

import androidx.viewpager2.widget.ViewPager2;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

public final class ThumbnailPageChangeListener extends ViewPager2.e_2 {
  public final ThumbnailsIndicator indicator;
  
  public ThumbnailPageChangeListener( ThumbnailsIndicator indicator)
  {
    this.indicator = indicator;
  }
  
  @Override
  public void c(int position)
  {
    if (!this.indicator.syncPaused) {
      ThumbnailsIndicator.selectPosition(this.indicator, position, false, 2);
    }
  }
}
