package app.avatar.ai.ui;

import app.avatar.viewmodel.VerifyViewModel;

public final class UiStateObserver implements b.r.y {
        public final RedeemCodeDialog owner;

        public UiStateObserver(RedeemCodeDialog owner) {
            this.owner = owner;
        }

        @Override
        public final void a(Object obj) {
            RedeemCodeDialog redeemCodeDialog = this.owner;
            VerifyViewModel.VerifyState verifyState = (VerifyViewModel.VerifyState) obj;
            RedeemCodeDialog companion = RedeemCodeDialog.Companion;
            e.p.b.h_2.f(redeemCodeDialog, "this$0");
            // case number taken from the enum switch table of the dialog
            int caseIndex;
            if (verifyState == null) {
                caseIndex = -1;
            } else {
                caseIndex = RedeemCodeDialog.SwitchMaps.verifyState[verifyState.ordinal()];
            }
            PriceItemState state;
            if (caseIndex != 1) {
                if (caseIndex == 2) {
                    RedeemCodeDialog.RedeemCodeListener listener = redeemCodeDialog.listener;
                    if (listener != null) {
                        listener.onClose();
                    }
                    return;
                }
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
