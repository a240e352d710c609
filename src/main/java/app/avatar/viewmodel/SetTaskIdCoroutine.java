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
        Continuation d_2Var = (Continuation) obj2;
        if (d_2Var != null) {
            d_2Var.getContext();
        }
        return invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        this.viewModel.taskIdLive.setValue(this.taskId);
        return Unit.INSTANCE;
    }

    public SetTaskIdCoroutine(AvatarAITaskViewModel avatarAITaskViewModel, String str, Continuation<? super SetTaskIdCoroutine> d_2Var) {
        super(2, (Continuation) d_2Var);
        this.viewModel = avatarAITaskViewModel;
        this.taskId = str;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> d_2Var) {
        return (Continuation<Unit>) (Continuation) new SetTaskIdCoroutine(this.viewModel, this.taskId, (Continuation) d_2Var);
    }
}
