/*
 * Supplies the thumbnail strip with one item per stored file path. Each bind loads the path into
 * the item's image with Glide and attaches a click listener that carries the bound position and a
 * handler holding this adapter. The thumbnails list and the listener are public fields set from
 * outside, and the list is read directly on each count and bind.
 */
package app.ui.thumbnails;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class ThumbnailsAdapter extends RecyclerView.Adapter {
  public OnThumbnailClickListener listener;
  public ArrayList<String> thumbnails = new ArrayList();
  
  @Override
  public int getItemCount()
  {
    return this.thumbnails.size();
  }
  
  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ThumbnailViewHolder viewHolder = (ThumbnailViewHolder)holder;
    Intrinsics.checkNotNullParameter(viewHolder, "holder");
    // The position handed to the click listener is the one at bind time.
    String filePath = this.thumbnails.get(position);
    Intrinsics.checkNotNullExpressionValue(filePath, "thumbnails[position]");
    ThumbnailClickHandler onClicked = new ThumbnailClickHandler(this);
    Intrinsics.checkNotNullParameter(filePath, "filePath");
    Intrinsics.checkNotNullParameter(onClicked, "onClicked");
    com.bumptech.glide.Glide.with(viewHolder.root.getContext()).load(filePath).into(viewHolder.thumbnail);
    viewHolder.root.setOnClickListener(new ThumbnailClickListener(onClicked, position));
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated without attaching, because RecyclerView adds item views itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.thumbnails_indicator_item, parent, false);
    Intrinsics.checkNotNullExpressionValue(view, "view");
    return new ThumbnailViewHolder(view);
  }
  
  public static final class ThumbnailViewHolder extends RecyclerView.ViewHolder {
    public final View root;
    public final ImageView thumbnail;

    public ThumbnailViewHolder(View view)
    {
    	super(view);
        root = view;
        // The layout must contain an iv_thumbnail view; if it is missing, the not-null check here
        // fails.
        View thumbnailView = view.findViewById(R.id.iv_thumbnail);
        Intrinsics.checkNotNullExpressionValue(thumbnailView, "view.findViewById(R.id.iv_thumbnail)");
        this.thumbnail = ((ImageView)thumbnailView);
    }
  }
  
  public static abstract interface OnThumbnailClickListener
  {
    public abstract void onItemClick(int position);
  }
}
