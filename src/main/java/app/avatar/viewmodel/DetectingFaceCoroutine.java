/*
 * Writes one captured face-detection flag into the view model's mutableDetectingFace. The view
 * model and the flag are fixed at construction. create copies both into a new instance bound to
 * the given continuation, and invoke runs that copy straight through to Unit.
 */
package app.avatar.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$detectingFace$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class DetectingFaceCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean $detected;
    public final AvatarAIViewModel this$0;

    public DetectingFaceCoroutine(AvatarAIViewModel avatarAIViewModel, boolean detected, Continuation<? super DetectingFaceCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = avatarAIViewModel;
        this.$detected = detected;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DetectingFaceCoroutine(this.this$0, this.$detected, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        // Each invoke builds a fresh instance through create, so the instance that starts the
        // coroutine is never run itself.
        return ((DetectingFaceCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        // Rethrows if the value this resumes with is a failure result, before any state is
        // touched.
        ResultKt.throwOnFailure(o);
        // LiveData.setValue must run on the main thread, so this coroutine has to be launched on a
        // main-thread dispatcher.
        this.this$0.mutableDetectingFace.setValue(this.$detected);
        return Unit.INSTANCE;
    }
}
