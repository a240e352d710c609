/*
 * Copies the style of one picture from the view model's current avatar task into its mutableStyle
 * LiveData. The view model and the picture position are captured at construction and copied by
 * create into each new instance. invoke then runs the body once, without suspending.
 */
package app.avatar.viewmodel;

import app.avatar.model.AvatarAITaskPics;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlinx.coroutines.CoroutineScope;
import kotlin.ResultKt;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIResultPicDetailViewModel$getPicsStyle$1", f = "AvatarAIResultPicDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class PicsStyleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final AvatarAIResultPicDetailViewModel this$0;
    public final int $position;

    public PicsStyleCoroutine(AvatarAIResultPicDetailViewModel resultPicDetailViewModel, int position, Continuation<? super PicsStyleCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.this$0 = resultPicDetailViewModel;
        this.$position = position;
    }

    @Override
    public final Continuation<Unit> create(Object o, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PicsStyleCoroutine(this.this$0, this.$position, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        return ((PicsStyleCoroutine) (Continuation) create((CoroutineScope) scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object o) {
        ResultKt.throwOnFailure(o);
        // Only the current value is read, so if the task has not loaded yet the value is null and
        // nothing is posted.
        AvatarAITaskPics taskPics = this.this$0.getAvatarTask().getValue();
        if (taskPics != null) {
            AvatarAIResultPicDetailViewModel resultPicDetailViewModel = this.this$0;
            int position = this.$position;
            // An empty list, or a position at or past the end, leaves mutableStyle unchanged. With
            // three pictures, position 2 posts the third picture's style and position 3 posts
            // nothing.
            if (!taskPics.pics.isEmpty() && position < taskPics.pics.size()) {
                // setValue needs the main thread, so this coroutine must run on a main-thread
                // dispatcher.
                resultPicDetailViewModel.mutableStyle.setValue(taskPics.pics.get(position).style);
            }
        }
        return Unit.INSTANCE;
    }
}
