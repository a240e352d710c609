package app.ui.thumbnails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import e.p.b.h_2;

import java.util.ArrayList;

public final class ThumbnailsAdapter extends RecyclerView.d_2 {
  public OnThumbnailClickListener listener;
  public ArrayList<String> thumbnails = new ArrayList();
  
  @Override
  public int a()
  {
    return this.thumbnails.size();
  }
  
  @Override
  public void d(RecyclerView.a0 holder, int position) {
    ThumbnailViewHolder viewHolder = (ThumbnailViewHolder)holder;
    h_2.f(viewHolder, "holder");
    this.thumbnails.get(position);
    String filePath = this.thumbnails.get(position);
    h_2.e(filePath, "thumbnails[position]");
    ThumbnailClickHandler onClicked = new ThumbnailClickHandler(this);
    h_2.f(filePath, "filePath");
    h_2.f(onClicked, "onClicked");
    c.c.a.b_2.d(viewHolder.root.getContext()).o(filePath).D(viewHolder.thumbnail);
    viewHolder.root.setOnClickListener(new ThumbnailClickListener(onClicked, position));
  }
  
  @Override
  public RecyclerView.a0 e( ViewGroup parent, int viewType) {
    h_2.f(parent, "parent");
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnails_indicator_item, parent, false);
    h_2.e(view, "view");
    return new ThumbnailViewHolder(view);
  }
  
  public static final class ThumbnailViewHolder extends RecyclerView.a0 {
    public final View root;
    public final ImageView thumbnail;

    public ThumbnailViewHolder(View view)
    {
    	super(view);
        root = view;
        View thumbnailView = view.findViewById(R.id.iv_thumbnail);
        h_2.e(thumbnailView, "view.findViewById(R.id.iv_thumbnail)");
        this.thumbnail = ((ImageView)thumbnailView);
    }
  }
  
  public static abstract interface OnThumbnailClickListener
  {
    public abstract void onItemClick(int position);
  }
}
