/*
 * Updates the camera screen when the face angle changes: it refreshes back-button handling, sets
 * the hint text and demo image from the angle's resources and selects the matching tab. The tab is
 * chosen by the angle's position in FaceAngle.values(), so tab order must follow the enum's
 * declaration order.
 */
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

    public ShootStateObserver(AvatarAICameraFragment fragment) {
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        AvatarAICameraFragment fragment = this.fragment;
        FaceAngle faceAngle = (FaceAngle) obj;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        if (faceAngle != null) {
            OnBackPressedCallback backCallback = fragment.backCallback;
            AvatarAICameraViewModel viewModel = fragment.viewModel;
            if (viewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            backCallback.setEnabled(viewModel.isNotInitial());
            int hintRes = faceAngle.hintRes;
            // 0 means no resource, so an angle without a hint keeps the text that was already
            // shown; the image check below follows the same rule.
            if (hintRes != 0) {
                TextView tvHint = fragment.tvHint;
                if (tvHint != null) {
                    tvHint.setText(hintRes);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("tvHint");
                    throw null;
                }
            }
            int imageRes = faceAngle.imageRes;
            if (imageRes != 0) {
                AppCompatImageView ivDemo = fragment.ivDemo;
                if (ivDemo != null) {
                    ivDemo.setImageResource(imageRes);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("ivDemo");
                    throw null;
                }
            }
            // For example, the third declared angle has index 2 and selects tab 2; an index not
            // below getTabCount() selects nothing.
            int index = ArraysKt.indexOf(FaceAngle.values(), faceAngle);
            if (index >= 0) {
                TabLayout tabs = fragment.tabs;
                if (tabs == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("tabs");
                    throw null;
                } else if (index < tabs.getTabCount()) {
                    TabLayout tabs2 = fragment.tabs;
                    if (tabs2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("tabs");
                        throw null;
                    }
                    // Passing true also moves the tab indicator to the selected tab.
                    tabs2.selectTab(tabs2.getTabAt(index), true);
                }
            }
        }
    }
}
