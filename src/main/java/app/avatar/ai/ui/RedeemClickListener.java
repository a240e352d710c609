/*
 * Handles the redeem button in RedeemCodeDialog. It reads the promo code from the edit text and
 * logs a "redeem" analytics event with that code. When the code is non-empty, it starts the redeem
 * coroutine on the dialog's VerifyViewModel scope. An empty code is still logged but nothing is
 * sent to the view model. The edit text and the view model must both be bound first, or an
 * uninitialized-property exception is thrown.
 */
package app.avatar.ai.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.lifecycle.ViewModelKt;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.RedeemCodeCoroutineKt;
import app.avatar.viewmodel.VerifyViewModel;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class RedeemClickListener implements View.OnClickListener {
        public final RedeemCodeDialog owner;

        public RedeemClickListener(RedeemCodeDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            RedeemCodeDialog this$0 = this.owner;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            // A log message holding the entered code is assembled here, and its result is not
            // kept.
            StringBuilder logMessage = new StringBuilder().append("click redeem - promo code = ");
            AppCompatEditText promoCodeEditText = this$0.etPromoCode;
            if (promoCodeEditText != null) {
                logMessage.append((Object) promoCodeEditText.getText());
                logMessage.toString();
                AppCompatEditText promoCodeEditText2 = this$0.etPromoCode;
                if (promoCodeEditText2 != null) {
                    // String.valueOf turns a null Editable into the text "null", which passes the
                    // emptiness check below.
                    String redeemCode = String.valueOf(promoCodeEditText2.getText());
                    // The event is logged before the empty check, so empty submissions are
                    // recorded too.
                    AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "redeem", redeemCode, null, null, 12);
                    VerifyViewModel verifyViewModel = this$0.viewModel;
                    if (verifyViewModel != null) {
                        Intrinsics.checkNotNullParameter(redeemCode, "redeemCode");
                        // The code is not trimmed, so a code made only of spaces is non-empty and
                        // is sent. Example: "" returns without a launch, while " " launches the
                        // redeem coroutine.
                        if (!(redeemCode.length() == 0)) {
                            // The result is not returned to this listener. The dialog presumably
                            // learns of it through the view model's state, which UiStateObserver
                            // observes.
                            BuildersKt.launch(ViewModelKt.getViewModelScope(verifyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RedeemCodeCoroutineKt.redeemCodeCoroutine(verifyViewModel, redeemCode, cont));
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_etPromoCode");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_etPromoCode");
            throw null;
        }
    }
