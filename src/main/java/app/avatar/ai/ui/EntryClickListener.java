/*
 * Handles the tap on the checkout fragment's promo-code entry. It logs a promo-code "entry" event
 * and then opens a RedeemCodeDialog in the fragment's child fragment manager. The dialog is opened
 * only when no RedeemCodeDialog is already registered under RedeemCodeDialog.TAG. It is made
 * non-cancelable and given a DialogActionListener that is bound to both the dialog and the
 * fragment.
 */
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
            AvatarAICheckoutFragment fragment = this.owner;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            AnalyticsTracker.logPromoCode(AnalyticsTracker.INSTANCE, "entry", null, null, null, 14);
            FragmentManager fragmentManager = fragment.getChildFragmentManager();
            String tag = RedeemCodeDialog.TAG;
            // The tag lookup stops a second dialog from stacking up on repeated taps. A fragment
            // of some other type under the same tag counts as absent.
            Fragment existing = fragmentManager.findFragmentByTag(tag);
            if ((existing instanceof RedeemCodeDialog ? (RedeemCodeDialog) existing : null) == null) {
                RedeemCodeDialog redeemCodeDialog = new RedeemCodeDialog();
                // The listener is attached before show() so it is already in place when the dialog
                // reports back.
                redeemCodeDialog.listener = new DialogActionListener(redeemCodeDialog, fragment);
                // With setCancelable(false), back presses and outside taps do not dismiss the
                // dialog, so it can close only through its own actions.
                redeemCodeDialog.setCancelable(false);
                FragmentManager fragmentManager2 = fragment.getChildFragmentManager();
                // Showing under the same tag is what lets the lookup above find this dialog on the
                // next tap.
                redeemCodeDialog.show(fragmentManager2, tag);
            }
        }
    }
