package com.talrolor.dali.ai.artist.avatar.maker.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.click.OnCheckInfoClickListener;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Full-screen error panel: a message, a retry button and a contact line.
public final class FullScreenCheckInfoView extends LinearLayout {
    public final TextView tvMessage;
    public final TextView tvButton;
    public final TextView tvEmail;

    public FullScreenCheckInfoView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        setOrientation(LinearLayout.VERTICAL);
        setGravity(Gravity.CENTER);
        LayoutInflater.from(context).inflate(R.layout.view_full_screen_check_info, this, true);
        this.tvMessage = (TextView) findViewById(R.id.tv_check_info_message);
        this.tvButton = (TextView) findViewById(R.id.tv_check_info_button);
        this.tvEmail = (TextView) findViewById(R.id.tv_check_info_email);
    }

    public final void setMessage(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.tvMessage.setText(message);
    }

    public final void setButton(String buttonDesc, Function0<Unit> onClick) {
        Intrinsics.checkNotNullParameter(buttonDesc, "buttonDesc");
        this.tvButton.setText(buttonDesc);
        this.tvButton.setOnClickListener(new OnCheckInfoClickListener(onClick));
    }

    public final void setEmail(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.tvEmail.setText(email);
    }
}
