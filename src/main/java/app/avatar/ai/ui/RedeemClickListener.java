package app.avatar.ai.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.RedeemCodeCoroutine;
import app.avatar.viewmodel.VerifyViewModel;

public final class RedeemClickListener implements View.OnClickListener {
        public final RedeemCodeDialog owner;

        public RedeemClickListener(RedeemCodeDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            RedeemCodeDialog this$0 = this.owner;
            RedeemCodeDialog companion = RedeemCodeDialog.Companion;
            e.p.b.h_2.f(this$0, "this$0");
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
                        e.p.b.h_2.f(obj, "redeemCode");
                        if (!(obj.length() == 0)) {
                            c.f.a.c.a.f0(b.j.b.i_2.H(verifyViewModel), null, null, new RedeemCodeCoroutine(verifyViewModel, obj, null), 3, null);
                            return;
                        }
                        return;
                    }
                    e.p.b.h_2.m("viewModel");
                    throw null;
                }
                e.p.b.h_2.m("_etPromoCode");
                throw null;
            }
            e.p.b.h_2.m("_etPromoCode");
            throw null;
        }
    }
