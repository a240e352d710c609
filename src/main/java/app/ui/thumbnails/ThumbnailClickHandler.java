package app.ui.thumbnails;

import e.k;
import e.p.a.l;
import e.p.b.i_2;

public final class ThumbnailClickHandler extends i_2 implements l {
  public final ThumbnailsAdapter adapter;
  
  public ThumbnailClickHandler( ThumbnailsAdapter adapter)
  {
    super(1);
    this.adapter = adapter;
  }
  
  @Override
  public  Object i(Object index)
  {
    int position = ((Number)index).intValue();
    ThumbnailsAdapter.OnThumbnailClickListener listener = this.adapter.listener;
    if (listener != null)
    {
      listener.onItemClick(position);
    }
    return k.a;
  }
}
