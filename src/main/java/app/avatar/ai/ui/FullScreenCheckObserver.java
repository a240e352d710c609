/*
 * Shows or hides the creating screen's full-screen check panel from an observed Boolean. Only
 * Boolean.TRUE makes it visible, while FALSE or null sets GONE, which also removes the panel from
 * layout.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAICreatingActivity;

import kotlin.jvm.internal.Intrinsics;

public final class FullScreenCheckObserver implements Observer {

    public final AvatarAICreatingActivity activity;

    @Override
    public final void onChanged( Object value) {
        AvatarAICreatingActivity creatingActivity = this.activity;
        Boolean shown = (Boolean)value;
        ViewGroup checkInfoView = creatingActivity.vFullScreenCheckInfoView;
        // The activity must assign the panel before the first emission, or the
        // uninitialized-property exception is thrown.
        if (checkInfoView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vFullScreenCheckInfoView");
        }

        int visibility;
        // areEqual accepts null, so a null value takes the GONE branch instead of failing on
        // unboxing.
        if (Intrinsics.areEqual(shown, Boolean.TRUE)) {
            visibility = View.VISIBLE;
        } else {
            visibility = View.GONE;
        }

        checkInfoView.setVisibility(visibility);
    }

    public FullScreenCheckObserver( AvatarAICreatingActivity activity) {
        this.activity = activity;
    }
}
