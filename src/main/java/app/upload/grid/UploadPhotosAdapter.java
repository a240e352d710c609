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

import e.k;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class UploadPhotosAdapter
  extends RecyclerView.d_2<RecyclerView.a0>
{
  public ArrayList<UploadItemData> dataSet = new ArrayList();
  public PhotoActionListener listener;
  public final int maxCount;
  
  public UploadPhotosAdapter(int maxCount)
  {
    this.maxCount = maxCount;
  }
  
  @Override
  public int a()
  {
    return this.dataSet.size();
  }
  
  @Override
  public int c(int position)
  {
    return ((UploadItemData)this.dataSet.get(position)).type.ordinal();
  }
  
  @Override
  public void d( RecyclerView.a0 holder,  int position)
  {
    e.p.b.h_2.f(holder, "holder");
    UploadItemData item = this.dataSet.get(position);
    e.p.b.h_2.e(item, "dataSet[position]");
    if (item.type == UploadItemType.PLUS)
    {
      PlusViewHolder plusHolder = (PlusViewHolder)holder;
      PlusClickAction onPlusButtonClick = new PlusClickAction();
      e.p.b.h_2.f(onPlusButtonClick, "onPlusButtonClick");
      plusHolder.view.setOnClickListener(new PlusClickListener(onPlusButtonClick));
    }
    else
    {
      ContentViewHolder contentHolder = (ContentViewHolder)holder;
      AvatarAIPhotoSelectViewModel.PhotoWrapper wrapper = item.wrapper;
      DeleteClickAction onDeleteClick = new DeleteClickAction(position);
      e.p.b.h_2.f(onDeleteClick, "onDeleteClick");
      ((c.c.a.g_2) c.c.a.b_2.d(contentHolder.view.getContext()).o(wrapper != null ? wrapper.uri : null)
          .m(new ColorDrawable(Color.parseColor("#303030")))).D(contentHolder.photo);
      contentHolder.photo.setDrawBorder(wrapper != null ? wrapper.drawBorder : false);
      contentHolder.deleteButton.setOnClickListener(new DeleteClickListener(onDeleteClick));
    }
  }
  
  @Override
  public RecyclerView.a0 e( ViewGroup parent, int viewType)
  {
    if (viewType == UploadItemType.PLUS.ordinal())
    {
      View plusView = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_ai_upload_photo_grid_plus_item, parent, false);
      e.p.b.h_2.e(plusView, "from(parent.context).inf…_plus_item, parent,false)");
      return new PlusViewHolder(plusView);
    }
    View contentView = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_ai_upload_photo_grid_content_item, parent, false);
    e.p.b.h_2.e(contentView, "from(parent.context).inf…ntent_item, parent,false)");
    return new ContentViewHolder(contentView);
  }
  
  public final void setPhotos( List<AvatarAIPhotoSelectViewModel.PhotoWrapper> photosUri)
  {
    e.p.b.h_2.f(photosUri, "photosUri");
    this.dataSet.clear();
    Iterator<AvatarAIPhotoSelectViewModel.PhotoWrapper> peoplesUri = photosUri.iterator();
    while (peoplesUri.hasNext())
    {
      AvatarAIPhotoSelectViewModel.PhotoWrapper photoWrapper = (AvatarAIPhotoSelectViewModel.PhotoWrapper)peoplesUri.next();
      this.dataSet.add(new UploadItemData(UploadItemType.CONTENT, photoWrapper));
    }
    // the plus tile is only offered while more photos may be added
    if (this.dataSet.size() < this.maxCount) {
      this.dataSet.add(new UploadItemData(UploadItemType.PLUS, null));
    }
    a_5.b();
  }
  
  public static final class ContentViewHolder extends RecyclerView.a0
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
    extends RecyclerView.a0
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
      if (this.type != item.type) {
        return false;
      }
      return e.p.b.h_2.a(this.wrapper, item.wrapper);
    }
    
    @Override
    public int hashCode()
    {
      int i = this.type.hashCode();
      AvatarAIPhotoSelectViewModel.PhotoWrapper photoWrapper = this.wrapper;
      int j = 0;
      if (photoWrapper != null) {
        j = photoWrapper.hashCode();
      }
      return i * 31 + j;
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
    extends e.p.b.i_2
    implements e.p.a.a
  {
    public PlusClickAction()
    {
      super(0);
    }
    
    @Override
    public Object a()
    {
      PhotoActionListener listener = UploadPhotosAdapter.this.listener;
      if (listener != null) {
        listener.onPlusClick();
      }
      return k.a;
    }
  }
  
  private final class DeleteClickAction
    extends e.p.b.i_2
    implements e.p.a.a
  {
    private final int position;
    
    public DeleteClickAction(int position)
    {
      super(0);
      this.position = position;
    }
    
    @Override
    public Object a()
    {
      PhotoActionListener listener = UploadPhotosAdapter.this.listener;
      if (listener != null) {
        listener.onDelete(this.position);
      }
      return k.a;
    }
  }
}
