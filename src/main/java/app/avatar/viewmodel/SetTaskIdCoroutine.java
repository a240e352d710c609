/*
 * Publishes a task id to an AvatarAITaskViewModel's taskIdLive in one coroutine step that never
 * suspends. create makes a new instance over the same view model and id, and invoke runs the body
 * straight away with Unit as the resumed value.
 */
package app.avatar.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAICreatingViewModel$setTaskId$1", f = "AvatarAICreatingViewModel.kt", l = {}, m = "invokeSuspend")
public final class SetTaskIdCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarAITaskViewModel viewModel;
    public final String taskId;

    @Override
    public Object invoke(Object obj, Object obj2) {
        Continuation continuation = (Continuation) obj2;
        if (continuation != null) {
            continuation.getContext();
        }
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows if the resumed value is a failure, before anything is published.
        ResultKt.throwOnFailure(obj);
        // setValue requires the main thread. No null check is made on taskId, so it is published
        // as stored.
        this.viewModel.taskIdLive.setValue(this.taskId);
        return Unit.INSTANCE;
    }

    // Arity 2 matches invoke's two arguments; the view model and id are kept for create to reuse.
    public SetTaskIdCoroutine(AvatarAITaskViewModel avatarAITaskViewModel, String taskId, Continuation<? super SetTaskIdCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = avatarAITaskViewModel;
        this.taskId = taskId;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SetTaskIdCoroutine(this.viewModel, this.taskId, (Continuation) continuation);
    }
}
