/*
 * Handles a thumbnail click by first scrolling the indicator to the clicked position, then telling
 * the indicator's own listener, if any, which position was selected.
 */
package app.ui.thumbnails;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

public final class ThumbnailSelectListener implements ThumbnailsAdapter.OnThumbnailClickListener {
  public final ThumbnailsIndicator indicator;
  
  public ThumbnailSelectListener( ThumbnailsIndicator indicator)
  {
    this.indicator = indicator;
  }
  
  @Override
  public void onItemClick( int position)
  {
    ThumbnailsIndicator.Companion.scrollToItem(indicator, position, true);
    // Read after the scroll, so a null listener means only the scroll happens.
    ThumbnailsIndicator.ThumbnailListener listener = indicator.listener;
    if (listener != null) {
      listener.onItemSelected(position);
    }
  }
}
