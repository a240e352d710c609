/*
 * Maps each VerifyState from the redeem view model onto the dialog. Verifying applies the Checking
 * state. VerifySuccess calls the dialog listener's onConfirm, if one is set, and applies no state.
 * VerifyFail and RequestFail both apply the Error state. A null state or any other value changes
 * nothing.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import app.avatar.viewmodel.VerifyViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class UiStateObserver implements Observer {
        public final RedeemCodeDialog owner;

        public UiStateObserver(RedeemCodeDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void onChanged(Object obj) {
            RedeemCodeDialog redeemCodeDialog = this.owner;
            VerifyViewModel.VerifyState verifyState = (VerifyViewModel.VerifyState) obj;
            Intrinsics.checkNotNullParameter(redeemCodeDialog, "this$0");
            // case number taken from the enum switch table of the dialog
            int caseIndex;
            if (verifyState == null) {
                caseIndex = -1;
            } else {
                // The numbers 1 to 4 are only local case labels. Every state not listed maps to
                // -1, the same as null.
                caseIndex = switch (verifyState) { case Verifying -> 1; case VerifySuccess -> 2; case VerifyFail -> 3; case RequestFail -> 4; default -> -1; };
            }
            PriceItemState state;
            if (caseIndex != 1) {
                if (caseIndex == 2) {
                    RedeemCodeDialog.RedeemCodeListener listener = redeemCodeDialog.listener;
                    // If the dialog has no listener, a successful verification passes without any
                    // visible effect.
                    if (listener != null) {
                        listener.onConfirm();
                    }
                    return;
                }
                // Failed verification and failed requests share one Error state, so the user sees
                // the same message for either.
                if (caseIndex != 3 && caseIndex != 4) {
                    return;
                }
                state = PriceItemState.Error.INSTANCE;
            } else {
                state = PriceItemState.Checking.INSTANCE;
            }
            redeemCodeDialog.applyState(state);
        }
    }
