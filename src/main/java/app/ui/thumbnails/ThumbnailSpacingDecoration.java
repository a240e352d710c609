package app.ui.thumbnails;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

public final class ThumbnailSpacingDecoration extends RecyclerView.k {
  public final ThumbnailsIndicator indicator;
  
  public ThumbnailSpacingDecoration( ThumbnailsIndicator indicator)
  {
    super();
    this.indicator = indicator;
  }
  
  @Override
  public void d( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.x state) {
	    RecyclerView.m lp = (RecyclerView.m) view.getLayoutParams();
	    lp.a();
	    outRect.set(0, 0, 0, 0);
	    outRect.left = b.t.a.h0(1);
	    outRect.right = b.t.a.h0(1);
	    int adapterCount = state.b();
	    
	    int curPosition;
	    RecyclerView.a0 viewHolder = RecyclerView.K(view);
	    if (viewHolder != null) {
	      curPosition = viewHolder.e();
	    } else {
	      curPosition = -1;
	    }
	    // only the first and last items get the extra inset that lets them reach the center
	    if ((adapterCount <= 0) || (!((curPosition == 0) || (curPosition == adapterCount - 1))))
		{
	    	return;
	    }
	    int bulletShift = indicator.getResources().getDisplayMetrics().widthPixels / 2 - b.t.a.h0(18);
	  	    
	    if (curPosition == 0) {
	      outRect.left = bulletShift;
	    } else {
	      outRect.right = bulletShift;
	    }
	  }


}
