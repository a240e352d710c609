/*
 * Holds the suspended state of AvatarAIViewModel's queryIAPAvatarAIProductDetails coroutine. When
 * resumed, it hands control back to a fresh QueryIapDetailsCoroutine run, passing itself as the
 * continuation.
 */
package app.avatar.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel", f = "AvatarAIViewModel.kt", l = {174}, m = "queryIAPAvatarAIProductDetails")
public final class QueryIapDetailsContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public final AvatarAIViewModel this$0;

    public QueryIapDetailsContinuation(AvatarAIViewModel avatarAIViewModel, Continuation<? super QueryIapDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.this$0 = avatarAIViewModel;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        // The result is stored first so the state machine can read it on re-entry. Setting the
        // sign bit of label follows the Kotlin coroutine convention for telling a resume apart
        // from a fresh call.
        this.label |= Integer.MIN_VALUE;
        return new QueryIapDetailsCoroutine(this.this$0).run(this);
    }
}
