/*
 * Spaces thumbnails in a RecyclerView: every item gets 1dp on each side, and the first and last
 * items instead get an outer inset of half the display width minus 18dp.
 */
package app.ui.thumbnails;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talrolor.dali.ai.artist.avatar.maker.view.widget.thumbnailsIndicator.ThumbnailsIndicator;

public final class ThumbnailSpacingDecoration extends RecyclerView.ItemDecoration {
  public final ThumbnailsIndicator indicator;
  
  public ThumbnailSpacingDecoration( ThumbnailsIndicator indicator)
  {
    super();
    this.indicator = indicator;
  }
  
  @Override
  public void getItemOffsets( Rect outRect,  View view,  RecyclerView parent,  RecyclerView.State state) {
	    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
	    lp.getViewAdapterPosition();
	    // Clears the rect first, so top and bottom stay 0.
	    outRect.set(0, 0, 0, 0);
	    outRect.left = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, parent.getResources().getDisplayMetrics());
	    outRect.right = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1, parent.getResources().getDisplayMetrics());
	    // With 0 items the method returns after setting the 1dp insets.
	    int adapterCount = state.getItemCount();
	    
	    int curPosition;
	    curPosition = parent.getChildAdapterPosition(view);
	    // only the first and last items get the extra inset that lets them reach the center
	    if ((adapterCount <= 0) || (!((curPosition == 0) || (curPosition == adapterCount - 1))))
		{
	    	return;
	    }
	    // Example: on a display 1080px wide at density 3, this is 540 - 54 = 486px.
	    int bulletShift = indicator.getResources().getDisplayMetrics().widthPixels / 2 - (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 18, parent.getResources().getDisplayMetrics());
	  	    
	    // With a single item, position 0 is also the last item, so only its left side gets the
	    // shift.
	    if (curPosition == 0) {
	      outRect.left = bulletShift;
	    } else {
	      outRect.right = bulletShift;
	    }
	  }


}
