/*
 * After the purchase flow returns, re-queries in-app purchase state on the activity's view model
 * when the result is OK; any other result code, such as a cancel, is ignored.
 */
package app.avatar.ai.ui;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.lifecycle.ViewModelKt;

import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.QueryIapDetailsCoroutine;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseResultObserver implements ActivityResultCallback {
    public final AvatarAICheckoutFragment host;
    public PurchaseResultObserver(AvatarAICheckoutFragment host) { this.host = host; }
    @Override
    public final void onActivityResult(Object t) {
        AvatarAICheckoutFragment host = this.host;
        ActivityResult result = (ActivityResult)t;
        // -1 is Activity.RESULT_OK.
        if (result.getResultCode() == -1) {
            AvatarAIViewModel activityViewModel = host.activityViewModel;
            // viewModelScope ties the query to the view model rather than this fragment, so the
            // query is cancelled only when the view model is cleared, not when the screen goes
            // away.
            BuildersKt.launch(ViewModelKt.getViewModelScope(activityViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new QueryIapDetailsCoroutine(activityViewModel).run(cont));
        }
    }
}
