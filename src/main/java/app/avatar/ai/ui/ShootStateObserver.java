package app.avatar.ai.ui;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import app.avatar.ai.task.FaceAngle;
import app.avatar.viewmodel.AvatarAICameraViewModel;

public final class ShootStateObserver implements b.r.y {
    public final AvatarAICameraFragment fragment;

    public ShootStateObserver(AvatarAICameraFragment avatarAICameraFragment) {
        this.fragment = avatarAICameraFragment;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        AvatarAICameraFragment avatarAICameraFragment = this.fragment;
        FaceAngle faceAngle = (FaceAngle) obj;
        AvatarAICameraFragment avatarAICameraFragment2 = AvatarAICameraFragment.Companion;
        e.p.b.h_2.f(avatarAICameraFragment, "this$0");
        if (faceAngle != null) {
            b.a.j backCallback = avatarAICameraFragment.backCallback;
            AvatarAICameraViewModel avatarAICameraViewModel = avatarAICameraFragment.viewModel;
            if (avatarAICameraViewModel == null) {
                e.p.b.h_2.m("viewModel");
                throw null;
            }
            backCallback.b(avatarAICameraViewModel.isNotInitial());
            int i = faceAngle.hintRes;
            if (i != 0) {
                TextView textView = avatarAICameraFragment.tvHint;
                if (textView != null) {
                    textView.setText(i);
                } else {
                    e.p.b.h_2.m("tvHint");
                    throw null;
                }
            }
            int i2 = faceAngle.imageRes;
            if (i2 != 0) {
                AppCompatImageView appCompatImageView = avatarAICameraFragment.ivDemo;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(i2);
                } else {
                    e.p.b.h_2.m("ivDemo");
                    throw null;
                }
            }
            int index = c.f.a.c.a.X(FaceAngle.values(), faceAngle);
            if (index >= 0) {
                c.f.a.c.a0.a tabs = avatarAICameraFragment.tabs;
                if (tabs == null) {
                    e.p.b.h_2.m("tabs");
                    throw null;
                } else if (index < tabs.getTabCount()) {
                    c.f.a.c.a0.a tabs2 = avatarAICameraFragment.tabs;
                    if (tabs2 == null) {
                        e.p.b.h_2.m("tabs");
                        throw null;
                    }
                    tabs2.j(tabs2.g(index), true);
                }
            }
        }
    }
}
