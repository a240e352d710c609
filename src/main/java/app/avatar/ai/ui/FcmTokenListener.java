package app.avatar.ai.ui;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.HostViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FcmTokenListener implements c.f.a.b.k.e_2 {
    public final AvatarAIHostActivity activity;

    public FcmTokenListener(AvatarAIHostActivity host) {
        this.activity = host;
    }

    @Override
    public final void a(c.f.a.b.k.j task) {
        AvatarAIHostActivity host = this.activity;
        AvatarAIHostActivity companion = AvatarAIHostActivity.Companion;
        Intrinsics.checkNotNullParameter(host, "this$0");
        Intrinsics.checkNotNullParameter(task, "task");
        if (!task.p()) {
            task.k();
            return;
        }
        String token = (String) task.l();
        HostViewModel viewModel = host.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(token, "token");
        Intrinsics.checkNotNullParameter(token, "token");
        String lastUploadedToken = viewModel.spManager.a("pref_last_success_upload_fcm_token");
        if (!Intrinsics.areEqual(token, lastUploadedToken)) {
            AvatarAIRepository repository = viewModel.repository;
            String tag = AvatarAIRepository.TAG;
            repository.registerPushToken(token, 3);
        }
    }
}
