/*
 * Turns a one-argument Kotlin function call into a thumbnail click by reading the argument as a
 * number and passing its int value to the adapter's current listener.
 */
package app.ui.thumbnails;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ThumbnailClickHandler extends Lambda implements Function1 {
  public final ThumbnailsAdapter adapter;
  
  public ThumbnailClickHandler( ThumbnailsAdapter adapter)
  {
    super(1);
    this.adapter = adapter;
  }
  
  @Override
  public  Object invoke(Object index)
  {
    int position = ((Number)index).intValue();
    ThumbnailsAdapter.OnThumbnailClickListener listener = this.adapter.listener;
    // With no listener set, the click is ignored, but Unit is still returned.
    if (listener != null)
    {
      listener.onItemClick(position);
    }
    return Unit.INSTANCE;
  }
}
