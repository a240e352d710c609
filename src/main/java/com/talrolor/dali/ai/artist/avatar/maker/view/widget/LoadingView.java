package com.talrolor.dali.ai.artist.avatar.maker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

// Loading overlay: a progress spinner with a message below it.
public final class LoadingView extends FrameLayout {
    public final TextView tvMessage;

    public LoadingView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        LayoutInflater.from(context).inflate(R.layout.view_loading, this, true);
        this.tvMessage = (TextView) findViewById(R.id.tv_loading_message);
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.tvMessage.setText(message);
    }
}
