/*
 * Backs the photo upload grid. setPhotos rebuilds dataSet as one content item per photo, followed
 * by a single plus tile while the count is under maxCount. Each row's view type is its item type's
 * ordinal, so onCreateViewHolder and onBindViewHolder choose plus or content holders from the same
 * rows. Bound clicks go through small function objects that read the listener field at click time
 * and report either a plus tap or a delete with the bound position.
 */
package app.upload.grid;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.RoundedCornerImageView;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UploadPhotosAdapter
  extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
  public ArrayList<UploadItemData> dataSet = new ArrayList();
  public PhotoActionListener listener;
  /**
   * Upper bound on content items for offering the plus tile; it does not cap how many photos
   * setPhotos accepts.
   */
  public final int maxCount;
  
  public UploadPhotosAdapter(int maxCount)
  {
    this.maxCount = maxCount;
  }
  
  @Override
  public int getItemCount()
  {
    return this.dataSet.size();
  }
  
  @Override
  public int getItemViewType(int position)
  {
    // CONTENT gives 0 and PLUS gives 1; onCreateViewHolder compares against the same ordinal.
    return this.dataSet.get(position).type.ordinal();
  }
  
  @Override
  public void onBindViewHolder( RecyclerView.ViewHolder holder,  int position)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(holder, "holder");
    UploadItemData item = this.dataSet.get(position);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "dataSet[position]");
    if (item.type == UploadItemType.PLUS)
    {
      PlusViewHolder plusHolder = (PlusViewHolder)holder;
      PlusClickAction onPlusButtonClick = new PlusClickAction();
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onPlusButtonClick, "onPlusButtonClick");
      plusHolder.view.setOnClickListener(new PlusClickListener(onPlusButtonClick));
    }
    else
    {
      // Any item that is not a plus tile is treated as content, so the holder created for its view
      // type must be a ContentViewHolder.
      ContentViewHolder contentHolder = (ContentViewHolder)holder;
      AvatarAIPhotoSelectViewModel.PhotoWrapper wrapper = item.wrapper;
      // The delete position is the dataSet index. This equals the index in the list given to
      // setPhotos, because content items come first and in that order.
      DeleteClickAction onDeleteClick = new DeleteClickAction(position);
      kotlin.jvm.internal.Intrinsics.checkNotNullParameter(onDeleteClick, "onDeleteClick");
      // A null wrapper yields a null load model; a solid color drawable serves as the placeholder
      // while loading.
      com.bumptech.glide.Glide.with(contentHolder.view.getContext()).load(wrapper != null ? wrapper.uri : null)
          .placeholder(new ColorDrawable(Color.parseColor("#303030"))).into(contentHolder.photo);
      // A border is drawn only for wrappers flagged with error; a missing wrapper counts as no
      // error.
      contentHolder.photo.setDrawBorder(wrapper != null ? wrapper.error : false);
      contentHolder.deleteButton.setOnClickListener(new DeleteClickListener(onDeleteClick));
    }
  }
  
  @Override
  public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup parent, int viewType)
  {
    // Any other view type, including unknown values, gets the content layout.
    if (viewType == UploadItemType.PLUS.ordinal())
    {
      View plusView = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_ai_upload_photo_grid_plus_item, parent, false);
      kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(plusView, "from(parent.context).inf…_plus_item, parent,false)");
      return new PlusViewHolder(plusView);
    }
    View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_ai_upload_photo_grid_content_item, parent, false);
    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(contentView, "from(parent.context).inf…ntent_item, parent,false)");
    return new ContentViewHolder(contentView);
  }
  
  public final void setPhotos( List<AvatarAIPhotoSelectViewModel.PhotoWrapper> photosUri)
  {
    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(photosUri, "photosUri");
    // Clearing first means the whole grid is rebuilt on each call, and notifyDataSetChanged below
    // rebinds every row.
    this.dataSet.clear();
    Iterator<AvatarAIPhotoSelectViewModel.PhotoWrapper> photoIterator = photosUri.iterator();
    while (photoIterator.hasNext())
    {
      AvatarAIPhotoSelectViewModel.PhotoWrapper photoWrapper = photoIterator.next();
      this.dataSet.add(new UploadItemData(UploadItemType.CONTENT, photoWrapper));
    }
    // the plus tile is only offered while more photos may be added
    if (this.dataSet.size() < this.maxCount) {
      this.dataSet.add(new UploadItemData(UploadItemType.PLUS, null));
    }
    notifyDataSetChanged();
  }
  
  public static final class ContentViewHolder extends RecyclerView.ViewHolder
  {
    public final View view;
    public final FrameLayout deleteButton;
    public final RoundedCornerImageView photo;
    
    public ContentViewHolder(View view)
    {
      super(view);
      this.view = view;
      this.deleteButton = ((FrameLayout)view.findViewById(R.id.fl_delete));
      this.photo = ((RoundedCornerImageView)view.findViewById(R.id.iv_photo));
    }
  }
  
  public static final class PlusViewHolder
    extends RecyclerView.ViewHolder
  {
    public final View view;

    public PlusViewHolder( View view)
    {
      super(view);
      this.view = view;
    }
  }
  
  public static enum UploadItemType
  {
    CONTENT,  PLUS;
    
    private UploadItemType() {}
  }
  
  public static final class UploadItemData
  {
    public final UploadItemType type;
    public final AvatarAIPhotoSelectViewModel.PhotoWrapper wrapper;
    
    public UploadItemData( UploadItemType type,  AvatarAIPhotoSelectViewModel.PhotoWrapper wrapper)
    {
      this.type = type;
      this.wrapper = wrapper;
    }
    
    @Override
    public boolean equals( Object other)
    {
      if (this == other) {
        return true;
      }
      if (!(other instanceof UploadItemData)) {
        return false;
      }
      UploadItemData item = (UploadItemData)other;
      // Items are equal when both type and wrapper match; the wrapper is compared through its own
      // equals and is null-safe.
      if (this.type != item.type) {
        return false;
      }
      return kotlin.jvm.internal.Intrinsics.areEqual(this.wrapper, item.wrapper);
    }
    
    @Override
    public int hashCode()
    {
      int typeHash = this.type.hashCode();
      AvatarAIPhotoSelectViewModel.PhotoWrapper photoWrapper = this.wrapper;
      int wrapperHash = 0;
      if (photoWrapper != null) {
        wrapperHash = photoWrapper.hashCode();
      }
      // Standard 31-based combination; a null wrapper contributes 0, so a PLUS item's hash is just
      // its type's hash times 31.
      return typeHash * 31 + wrapperHash;
    }
    
    @Override
    public String toString()
    {
      StringBuilder builder = new StringBuilder();
      builder.append("UploadMorePhotosItemData(type=");
      builder.append(this.type);
      builder.append(", wrapper=");
      builder.append(this.wrapper);
      builder.append(')');
      return builder.toString();
    }
  }
  
  public static abstract interface PhotoActionListener
  {
    public abstract void onDelete(int position);
    
    public abstract void onPlusClick();
  }
  
  private final class PlusClickAction
    extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0
  {
    public PlusClickAction()
    {
      super(0);
    }
    
    @Override
    public Object invoke()
    {
      // The listener is read when the click happens, so a listener set after binding still
      // receives it; with none set, the click is ignored.
      PhotoActionListener listener = UploadPhotosAdapter.this.listener;
      if (listener != null) {
        listener.onPlusClick();
      }
      return Unit.INSTANCE;
    }
  }
  
  private final class DeleteClickAction
    extends kotlin.jvm.internal.Lambda
    implements kotlin.jvm.functions.Function0
  {
    private final int position;
    
    public DeleteClickAction(int position)
    {
      super(0);
      this.position = position;
    }
    
    @Override
    public Object invoke()
    {
      PhotoActionListener listener = UploadPhotosAdapter.this.listener;
      if (listener != null) {
        // Reports the position captured at bind time, not the holder's current adapter position.
        listener.onDelete(this.position);
      }
      return Unit.INSTANCE;
    }
  }
}
