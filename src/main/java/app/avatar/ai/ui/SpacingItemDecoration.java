package app.avatar.ai.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {

        outRect.left = b.t.a.h0(24);
        outRect.right = b.t.a.h0(24);
        outRect.bottom = b.t.a.h0(10);
    }
}
