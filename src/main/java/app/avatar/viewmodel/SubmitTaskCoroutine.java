/*
 * Submits the repository's current avatar AI task, with the view model's mutableProcessing flag
 * set to TRUE before the call and FALSE after it. The view model is captured at construction and
 * copied by create.
 */
package app.avatar.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$submitTask$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class SubmitTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarAIViewModel this$0;

    public SubmitTaskCoroutine(AvatarAIViewModel avatarAIViewModel, Continuation<? super SubmitTaskCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = avatarAIViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SubmitTaskCoroutine(this.this$0, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((SubmitTaskCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // Observers see TRUE for the span of the submit call. setValue needs the main thread, and
        // the submit is an ordinary call, so it runs on that thread too.
        this.this$0.mutableProcessing.setValue(Boolean.TRUE);
        this.this$0.avatarAIRepository.submitCurrentAvatarAITask();
        // If the submit call throws, this line is skipped, mutableProcessing stays TRUE, and the
        // exception leaves the coroutine.
        this.this$0.mutableProcessing.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
