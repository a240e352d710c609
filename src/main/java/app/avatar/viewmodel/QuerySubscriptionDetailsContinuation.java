/*
 * Holds the paused state of the view model's product-details query and resumes it by calling
 * queryProductDetails again with itself as the continuation.
 */
package app.avatar.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIAvatarAISubscribeViewModel", f = "AvatarAIAvatarAISubscribeViewModel.kt", l = 96, m = "querySubscriptionDetails")
public final class QuerySubscriptionDetailsContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public final AvatarAISubscribeViewModel viewModel;

    public QuerySubscriptionDetailsContinuation(AvatarAISubscribeViewModel subscribeViewModel, Continuation<? super QuerySubscriptionDetailsContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = subscribeViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the top bit marks a resume: a label of 1 becomes 1 | 0x80000000, that is
        // -2147483647, while result keeps the value the query was waiting for.
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.queryProductDetails(null, this);
    }
}
