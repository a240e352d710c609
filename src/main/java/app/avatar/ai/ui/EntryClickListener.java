package app.avatar.ai.ui;

import android.app.Dialog;
import android.view.View;

import app.analytics.AnalyticsTracker;

public final class EntryClickListener implements View.OnClickListener {
        public final AvatarAICheckoutFragment owner;

        public EntryClickListener(AvatarAICheckoutFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            AvatarAICheckoutFragment entryClickListener = this.owner;
            AvatarAICheckoutFragment checkoutCompanion = AvatarAICheckoutFragment.Companion;
            e.p.b.h_2.f(entryClickListener, "this$0");
            AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "entry", null, null, null, 14);
            b.o.b.j0 g = entryClickListener.g();
            RedeemCodeDialog dialogCompanion = RedeemCodeDialog.Companion;
            RedeemCodeDialog dialogCompanion2 = RedeemCodeDialog.Companion;
            String str = RedeemCodeDialog.TAG;
            b.o.b.x existing = g.F(str);
            if ((existing instanceof RedeemCodeDialog ? (RedeemCodeDialog) existing : null) == null) {
                RedeemCodeDialog redeemCodeDialog = new RedeemCodeDialog();
                redeemCodeDialog.listener = new DialogActionListener(redeemCodeDialog, entryClickListener);
                redeemCodeDialog.n0 = false;
                Dialog dialog = redeemCodeDialog.s0;
                if (dialog != null) {
                    dialog.setCancelable(false);
                }
                b.o.b.j0 g2 = entryClickListener.g();
                redeemCodeDialog.u0 = false;
                redeemCodeDialog.v0 = true;
                b.o.b.j jVar = new b.o.b.j(g2);
                jVar.p = true;
                jVar.d(0, redeemCodeDialog, str, 1);
                jVar.g();
            }
        }
    }
