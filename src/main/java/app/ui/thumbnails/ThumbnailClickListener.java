package app.ui.thumbnails;

import android.view.View;

import e.p.a.l;
import e.p.b.h_2;

public final class ThumbnailClickListener implements View.OnClickListener {
  public final l callback;
  public final int position;
  
  public ThumbnailClickListener( l callback, int position)
  {
    this.callback = callback;
    this.position = position;
  }
  
  @Override
  public final void onClick(View view)
  {
    l callback = this.callback;
    int position = this.position;
    h_2.f(callback, "$onClicked");
    callback.i(position);

  }
}
