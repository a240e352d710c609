package app.avatar.ai.ui;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import app.analytics.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

public final class EntryClickListener implements View.OnClickListener {
        public final AvatarAICheckoutFragment owner;

        public EntryClickListener(AvatarAICheckoutFragment owner) {
            this.owner = owner;
        }

        @Override
        public final void onClick(View view) {
            AvatarAICheckoutFragment entryClickListener = this.owner;
            AvatarAICheckoutFragment checkoutCompanion = AvatarAICheckoutFragment.Companion;
            Intrinsics.checkNotNullParameter(entryClickListener, "this$0");
            AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "entry", null, null, null, 14);
            FragmentManager g = entryClickListener.getChildFragmentManager();
            RedeemCodeDialog dialogCompanion = RedeemCodeDialog.Companion;
            RedeemCodeDialog dialogCompanion2 = RedeemCodeDialog.Companion;
            String str = RedeemCodeDialog.TAG;
            Fragment existing = g.findFragmentByTag(str);
            if ((existing instanceof RedeemCodeDialog ? (RedeemCodeDialog) existing : null) == null) {
                RedeemCodeDialog redeemCodeDialog = new RedeemCodeDialog();
                redeemCodeDialog.listener = new DialogActionListener(redeemCodeDialog, entryClickListener);
                redeemCodeDialog.setCancelable(false);
                FragmentManager g2 = entryClickListener.getChildFragmentManager();
                redeemCodeDialog.show(g2, str);
            }
        }
    }
