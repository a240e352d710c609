/*
 * Holds the observable state of the AI avatar flow: view state, captured shots, photos, chosen
 * gender and product id. Each value has a writable MutableLiveData and a read-only LiveData view
 * of that same object for observers.
 */
package app.avatar.ai.state;

import androidx.lifecycle.LiveData;

import androidx.lifecycle.MutableLiveData;

import app.avatar.ai.task.ViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class AvatarAiViewModel {

    /** 男性、女性、其他、未填写 */
    public enum Gender {
        /**
         * Others and None both carry an empty code, so code alone cannot tell them apart.
         */
        Male("male"), Female("female"), Others(""), None("");

        public static final Companion Companion = new Companion(null);
        public final String code;

        Gender(String code) {
            this.code = code;
        }

        public static final class Companion {
            public Companion(DefaultConstructorMarker marker) {
            }
        }
    }

    /**
     * Starts at ViewState.Initial so observers get a value before any setState; shots, photos and
     * productId start empty.
     */
    public final MutableLiveData<ViewState> mutableState = new MutableLiveData<ViewState>(ViewState.Initial.INSTANCE);
    public final LiveData<ViewState> state = mutableState;

    public final MutableLiveData<List<String>> mutableShots = new MutableLiveData<>();
    public final LiveData<List<String>> shots = mutableShots;

    public final MutableLiveData<List<String>> mutablePhotos = new MutableLiveData<>();
    public final LiveData<List<String>> photos = mutablePhotos;

    public final MutableLiveData<Gender> mutableGender = new MutableLiveData<Gender>(Gender.None);
    public final LiveData<Gender> gender = mutableGender;

    public final MutableLiveData<String> mutableProductId = new MutableLiveData<>();
    public final LiveData<String> productId = mutableProductId;

    /**
     * LiveData.setValue must run on the main thread and throws otherwise.
     */
    public final void setState(ViewState state) {
        this.mutableState.setValue(state);
    }
}
