/*
 * Forwards a back-button click to the camera fragment's view model by calling goBack on it.
 */
package app.avatar.ai.ui;

import android.view.View;

import app.avatar.viewmodel.AvatarAICameraViewModel;

import kotlin.jvm.internal.Intrinsics;

/**
 * 返回按钮点击监听
 */
public final class ViewModelClickListener implements View.OnClickListener {

    public final AvatarAICameraFragment fragment;

    @Override
    public final void onClick(View it) {
        AvatarAICameraViewModel viewModel = this.fragment.viewModel;
        // The view model is read at click time, not at construction, and this throws if it is
        // still unset.
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        }

        viewModel.goBack();
    }

    public ViewModelClickListener( AvatarAICameraFragment fragment) {
        this.fragment = fragment;
    }
}
