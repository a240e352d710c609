package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.avatar.ai.ui.SplashRouteObserver;
import app.avatar.viewmodel.AvatarAIIntroViewModel;
import app.avatar.viewmodel.AvatarAIIntroViewModelFactory;
import app.prefs.SharedPrefs;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;

/**
 * Launcher: routes to the introduction, the task in progress or the result packs, then finishes.
 */
public final class AvatarAISplashActivity extends BaseActivity {
    public AvatarAIIntroViewModel viewModel;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        viewModel = new ViewModelProvider(this, new AvatarAIIntroViewModelFactory(MainApplication.getRepoContainer().getAvatarRepository(), SharedPrefs.INSTANCE)).get(AvatarAIIntroViewModel.class);
        viewModel.introState.observe(this, new SplashRouteObserver(this));
    }
}
