// Stand-in for TouchImageView com.ortiz.touchview.TouchImageView (MikeOrtiz/TouchImageView 3.x): a plain
// AppCompatImageView; the app only shows pictures in it (no zoom calls).
package com.ortiz.touchview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class TouchImageView extends AppCompatImageView {
    public TouchImageView(Context context) {
        super(context);
    }

    public TouchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
