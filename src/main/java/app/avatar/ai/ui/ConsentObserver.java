/*
 * Removes completed tasks from the host activity's view model whenever the observed flag becomes
 * true; false or null does nothing. A true value throws UninitializedPropertyAccessException if
 * the activity's view model is not yet set.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import app.avatar.viewmodel.HostViewModel;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import kotlin.jvm.internal.Intrinsics;

public final class ConsentObserver implements Observer {
    public final AvatarAIHostActivity activity;

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAIHostActivity activity = this.activity;
        Boolean processing = (Boolean) obj;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        // Comparing with Boolean.TRUE through areEqual treats null like false and avoids unboxing
        // a null.
        if (Intrinsics.areEqual(processing, Boolean.TRUE)) {
            HostViewModel hostViewModel = activity.viewModel;
            if (hostViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            hostViewModel.removeCompletedTasks();
        }
    }

    public ConsentObserver(AvatarAIHostActivity activity) {
        this.activity = activity;
    }
}
