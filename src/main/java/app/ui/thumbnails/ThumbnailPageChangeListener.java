/*
 * Keeps the thumbnail indicator in step with a ViewPager2: when a page is selected, the indicator
 * is asked to scroll to the same position with the flag set to true.
 */
package app.ui.thumbnails;

import androidx.viewpager2.widget.ViewPager2;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

public final class ThumbnailPageChangeListener extends ViewPager2.OnPageChangeCallback {
  public final ThumbnailsIndicator indicator;
  
  public ThumbnailPageChangeListener( ThumbnailsIndicator indicator)
  {
    this.indicator = indicator;
  }
  
  @Override
  public void onPageSelected(int position)
  {
    // Skipped while the indicator's isPositioning flag is set, so no scroll request is made during
    // that time.
    if (!this.indicator.isPositioning) {
      ThumbnailsIndicator.Companion.scrollToItem(this.indicator, position, true);
    }
  }
}
