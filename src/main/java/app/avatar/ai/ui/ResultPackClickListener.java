/*
 * Turns a click into a call to toggleSelectMode on the result-pack list activity. The listener
 * keeps a strong reference to the activity for as long as it is attached.
 */
package app.avatar.ai.ui;

import android.view.View;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPackClickListener implements View.OnClickListener {
        public final AvatarAIResultPackListActivity activity;

        public ResultPackClickListener(AvatarAIResultPackListActivity owner) {
            this.activity = owner;
        }

        @Override
        public final void onClick(View view) {
            AvatarAIResultPackListActivity activity = this.activity;

            Intrinsics.checkNotNullParameter(activity, "this$0");
            // Each click flips the mode, so two quick taps bring it back to where it started.
            activity.toggleSelectMode();
        }
    }
