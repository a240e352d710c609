/*
 * Handles completion of a push-token request. On success it compares the token with the last
 * uploaded one stored in preferences, and asks the repository to register it only when the two
 * differ. A failed task ends without registering anything.
 */
package app.avatar.ai.ui;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.HostViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener implements OnCompleteListener<String> {
    public final AvatarAIHostActivity activity;

    public FcmTokenListener(AvatarAIHostActivity host) {
        this.activity = host;
    }

    @Override
    public final void onComplete(Task<String> task) {
        AvatarAIHostActivity host = this.activity;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.isSuccessful()) {
            // The exception is read but not used. A failed request returns here, with no retry and
            // no registration.
            task.getException();
            return;
        }
        String token = task.getResult();
        HostViewModel viewModel = host.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(token, "token");
        Intrinsics.checkNotNullParameter(token, "token");
        String lastUploadedToken = viewModel.spManager.getString("pref_last_success_upload_fcm_token");
        // areEqual is null-safe, so a missing stored value counts as different and triggers
        // registration. An unchanged token is not sent again.
        if (!Intrinsics.areEqual(token, lastUploadedToken)) {
            AvatarAIRepository repository = viewModel.repository;
            repository.registerPushToken(token, 3);
        }
    }
}
