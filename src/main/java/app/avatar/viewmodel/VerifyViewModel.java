/*
 * Holds a verification status for observers, starting at None, and keeps one holder under a
 * writable and a read-only type.
 */
package app.avatar.viewmodel;

import androidx.lifecycle.LiveData;

import app.avatar.repo.AvatarAIRepository;
import app.prefs.SharedPrefs;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import kotlin.jvm.internal.Intrinsics;

public final class VerifyViewModel extends ViewModel {
    public final AvatarAIRepository repository;

    public final SharedPrefs spManager;
    public final LiveData<VerifyState> verifyState;
    public final MutableLiveData<VerifyState> mutableVerifyState;

    public VerifyViewModel(AvatarAIRepository avatarAIRepository, SharedPrefs sharedPrefs) {
        Intrinsics.checkNotNullParameter(avatarAIRepository, "avatarAIRepository");
        // The failure message names "spManager", the field, rather than the parameter name.
        Intrinsics.checkNotNullParameter(sharedPrefs, "spManager");
        this.repository = avatarAIRepository;
        this.spManager = sharedPrefs;
        // Seeding None means new observers receive a value at once rather than null.
        this.mutableVerifyState = new MutableLiveData<>(VerifyState.None);
        // Same object as mutableVerifyState; publishing it as LiveData keeps setValue out of
        // observers' reach.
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
