package com.talrolor.dali.ai.artist.avatar.maker.view.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Outline;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatImageView;

import kotlin.jvm.internal.Intrinsics;

// Image view clipped to rounded corners, with an optional border.
public final class RoundedCornerImageView extends AppCompatImageView {
    public final float radius;
    public final Paint borderPaint;
    public boolean drawBorder;

    public RoundedCornerImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        float density = getResources().getDisplayMetrics().density;
        this.radius = 8.0f * density;
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(2.0f * density);
        paint.setColor(Color.RED);
        this.borderPaint = paint;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), RoundedCornerImageView.this.radius);
            }
        });
        setClipToOutline(true);
    }

    public final void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
        invalidate();
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        super.onDraw(canvas);
        if (this.drawBorder) {
            float inset = this.borderPaint.getStrokeWidth() / 2.0f;
            canvas.drawRoundRect(inset, inset, getWidth() - inset, getHeight() - inset, this.radius, this.radius, this.borderPaint);
        }
    }
}
