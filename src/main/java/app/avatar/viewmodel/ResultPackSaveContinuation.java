/*
 * Holds the resume state for the suspending downloadAndCollectUrls call on ProfilePicViewModel.
 * Its fields keep the resumed result, a label and four saved objects, and resuming re-enters that
 * method with this object as its continuation.
 */
package app.avatar.viewmodel;

import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.Continuation;

@DebugMetadata(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIResultPackListViewModel", f = "AvatarAIResultPackListViewModel.kt", l = {71, 72, 77}, m = "saveSelectedItemList")
public final class ResultPackSaveContinuation extends ContinuationImpl {
    public Object L$0;
    public Object L$1;
    public Object L$2;
    public Object L$3;
    public Object result;
    public int label;
    public final ProfilePicViewModel viewModel;

    public ResultPackSaveContinuation(ProfilePicViewModel profilePicViewModel, Continuation<? super ResultPackSaveContinuation> continuation) {
        super((Continuation) continuation);
        this.viewModel = profilePicViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // result keeps the value the suspension resumed with, either a success value or a failure,
        // for the re-entered call.
        this.result = obj;
        // flag the call as a resumption of the suspended function
        this.label |= 0x80000000;
        // The first argument is passed as null. Whatever the method returns, including the
        // coroutine suspension marker, is handed back unchanged.
        return this.viewModel.downloadAndCollectUrls(null, this);
    }
}
