/*
 * Binds a fixed position to a view click, so that each click calls the stored one-argument
 * callback with that position, boxed to an Integer for the call.
 */
package app.ui.thumbnails;

import android.view.View;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ThumbnailClickListener implements View.OnClickListener {
  public final Function1 callback;
  public final int position;
  
  public ThumbnailClickListener( Function1 callback, int position)
  {
    this.callback = callback;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    Function1 callback = this.callback;
    int position = this.position;
    // Fails fast with an exception if the callback is null, before invoke is reached.
    Intrinsics.checkNotNullParameter(callback, "$onClicked");
    callback.invoke(position);

  }
}
