package app.avatar.ai.ui;

import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.Observer;

import app.avatar.ai.task.FaceAngle;
import app.avatar.viewmodel.AvatarAICameraViewModel;

import com.google.android.material.tabs.TabLayout;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;

public final class ShootStateObserver implements Observer {
    public final AvatarAICameraFragment fragment;

    public ShootStateObserver(AvatarAICameraFragment avatarAICameraFragment) {
        this.fragment = avatarAICameraFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAICameraFragment avatarAICameraFragment = this.fragment;
        FaceAngle faceAngle = (FaceAngle) obj;
        AvatarAICameraFragment avatarAICameraFragment2 = AvatarAICameraFragment.Companion;
        Intrinsics.checkNotNullParameter(avatarAICameraFragment, "this$0");
        if (faceAngle != null) {
            OnBackPressedCallback backCallback = avatarAICameraFragment.backCallback;
            AvatarAICameraViewModel avatarAICameraViewModel = avatarAICameraFragment.viewModel;
            if (avatarAICameraViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            backCallback.setEnabled(avatarAICameraViewModel.isNotInitial());
            int i = faceAngle.hintRes;
            if (i != 0) {
                TextView textView = avatarAICameraFragment.tvHint;
                if (textView != null) {
                    textView.setText(i);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvHint");
                    throw null;
                }
            }
            int i2 = faceAngle.imageRes;
            if (i2 != 0) {
                AppCompatImageView appCompatImageView = avatarAICameraFragment.ivDemo;
                if (appCompatImageView != null) {
                    appCompatImageView.setImageResource(i2);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDemo");
                    throw null;
                }
            }
            int index = ArraysKt.indexOf(FaceAngle.values(), faceAngle);
            if (index >= 0) {
                TabLayout tabs = avatarAICameraFragment.tabs;
                if (tabs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabs");
                    throw null;
                } else if (index < tabs.getTabCount()) {
                    TabLayout tabs2 = avatarAICameraFragment.tabs;
                    if (tabs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabs");
                        throw null;
                    }
                    tabs2.selectTab(tabs2.getTabAt(index), true);
                }
            }
        }
    }
}
