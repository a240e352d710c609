package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;

public final class VerifyViewModel extends b.r.j0 {
    public final AvatarAIRepository repository;

    public final SharedPrefs spManager;
    public final LiveData<VerifyState> verifyState;
    public final b.r.x<VerifyState> mutableVerifyState;

    public VerifyViewModel(AvatarAIRepository avatarAIRepository, SharedPrefs sharedPrefs) {
        e.p.b.h_2.f(avatarAIRepository, "avatarAIRepository");
        e.p.b.h_2.f(sharedPrefs, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = sharedPrefs;
        this.mutableVerifyState = new b.r.x<>(VerifyState.None);
        this.verifyState = mutableVerifyState;
    }

    public enum VerifyState {
        None,
        Verifying,
        VerifySuccess,
        VerifyFail,
        RequestFail
    }
}
