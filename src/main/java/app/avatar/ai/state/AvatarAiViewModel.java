package app.avatar.ai.state;

import androidx.lifecycle.LiveData;

import b.r.x;

import app.avatar.ai.task.ViewState;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

public final class AvatarAiViewModel {

    /** 男性、女性、其他、未填写 */
    public enum Gender {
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

    public final x<ViewState> mutableState = new x<ViewState>(ViewState.Initial.INSTANCE);
    public final LiveData<ViewState> state = mutableState;

    public final x<List<String>> mutableTasks = new x<>();
    public final LiveData<List<String>> tasks = mutableTasks;

    public final x<List<String>> mutablePhotos = new x<>();
    public final LiveData<List<String>> photos = mutablePhotos;

    public final x<Gender> mutableGender = new x<Gender>(Gender.None);
    public final LiveData<Gender> gender = mutableGender;

    public final x<String> mutableMessage = new x<>();
    public final LiveData<String> message = mutableMessage;

    public final void setState(ViewState state) {
        this.mutableState.l(state);
    }
}
