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
            RedeemCodeDialog companion = RedeemCodeDialog.Companion;
            Intrinsics.checkNotNullParameter(this$0, "this$0");
            StringBuilder t = new StringBuilder().append("click redeem - promo code = ");
            AppCompatEditText appCompatEditText = this$0.etPromoCode;
            if (appCompatEditText != null) {
                t.append((Object) appCompatEditText.getText());
                t.toString();
                AppCompatEditText appCompatEditText2 = this$0.etPromoCode;
                if (appCompatEditText2 != null) {
                    String obj = String.valueOf(appCompatEditText2.getText());
                    AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "redeem", obj, null, null, 12);
                    VerifyViewModel verifyViewModel = this$0.viewModel;
                    if (verifyViewModel != null) {
                        Intrinsics.checkNotNullParameter(obj, "redeemCode");
                        if (!(obj.length() == 0)) {
                            BuildersKt.launch(ViewModelKt.getViewModelScope(verifyViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> RedeemCodeCoroutineKt.redeemCodeCoroutine(verifyViewModel, obj, cont));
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
