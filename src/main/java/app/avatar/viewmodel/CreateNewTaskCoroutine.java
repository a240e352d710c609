/*
 * Prepares the host view model for a new task in one coroutine step that never suspends. If
 * unconsumed tasks are flagged, it consumes finished ones through removeCompletedTasks; otherwise
 * it publishes an Empty task state. create rebinds the same view model to a new continuation, and
 * invoke runs the body right away with Unit.
 */
package app.avatar.viewmodel;

import app.avatar.ai.model.TaskState;
import app.avatar.capture.OneShot;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.jvm.internal.Intrinsics;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIHostViewModel$createNewTask$1", f = "AvatarAIHostViewModel.kt", l = {}, m = "invokeSuspend")
public final class CreateNewTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final HostViewModel viewModel;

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
        ResultKt.throwOnFailure(obj);
        // areEqual against TRUE treats a null flag the same as false, so a flag with no value yet
        // takes the else branch.
        if (Intrinsics.areEqual(this.viewModel.mutableHasUnconsumedTasks.getValue(), Boolean.TRUE)) {
            this.viewModel.removeCompletedTasks();
        } else {
            // In this branch no tasks are consumed; only a new OneShot holding Empty replaces the
            // current state.
            this.viewModel.mutableState.setValue(new OneShot<>(TaskState.Empty.INSTANCE));
        }
        return Unit.INSTANCE;
    }

    public CreateNewTaskCoroutine(HostViewModel hostViewModel, Continuation<? super CreateNewTaskCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = hostViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new CreateNewTaskCoroutine(this.viewModel, (Continuation) continuation);
    }
}
