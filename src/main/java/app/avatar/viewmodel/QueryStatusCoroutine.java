/*
 * Picks the first camera step for the view model. It reads the stored flag that says whether the
 * avatar AI introduction has been shown, then posts either Ready or Capturing, wrapped in a new
 * OneShot, to _taskState. The flag comes from the process-wide SharedPrefs.sharedPreferences field
 * rather than from spManager, so that field must be set before this runs.
 */
package app.avatar.viewmodel;

import android.content.SharedPreferences;

import app.avatar.ai.task.CameraStep;
import app.avatar.capture.OneShot;
import app.prefs.SharedPrefs;

import java.util.Objects;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$queryStatus$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarAIViewModel this$0;

    public QueryStatusCoroutine(AvatarAIViewModel avatarAIViewModel, Continuation<? super QueryStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = avatarAIViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new QueryStatusCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((QueryStatusCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // This only checks that spManager is non-null; its value is not used afterwards.
        Objects.requireNonNull(this.this$0.spManager);
        SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
        // If the preferences field is unset, this throws the uninitialized-property error instead
        // of falling back to a default step.
        if (sharedPreferences == null) {
            Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
            throw null;
        }
        // A missing key reads as false, so on a fresh install the step is Ready. Once the flag is
        // stored as true, the step is Capturing.
        if (!sharedPreferences.getBoolean("pref_avatar_ai_introduction_has_shown", false)) {
            this.this$0._taskState.setValue(new OneShot<>(CameraStep.Ready.INSTANCE));
        } else {
            this.this$0._taskState.setValue(new OneShot<>(CameraStep.Capturing.INSTANCE));
        }
        return Unit.INSTANCE;
    }
}
