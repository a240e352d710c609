package app.avatar.ai.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.avatar.viewmodel.LaunchIapBillingAction;
import app.avatar.viewmodel.SubscribeViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class OfferClickListener implements View.OnClickListener {
    public final SubscribePriceFragment fragment;

    public OfferClickListener(SubscribePriceFragment subscribePriceFragment) {
        this.fragment = subscribePriceFragment;
    }

    @Override
    public final void onClick(View view) {
        SubscribePriceFragment subscribePriceFragment = this.fragment;
        SubscribePriceFragment companion = SubscribePriceFragment.Companion;
        Intrinsics.checkNotNullParameter(subscribePriceFragment, "this$0");
        c.b.a.a.l.d_2 offerDetails = subscribePriceFragment.billing;
        if (offerDetails != null) {
            SubscribeViewModel subscribeViewModel = subscribePriceFragment.viewModel;
            if (subscribeViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            FragmentActivity requireActivity = subscribePriceFragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
            Intrinsics.checkNotNullParameter(requireActivity, "activity");
            Intrinsics.checkNotNullParameter(offerDetails, "offerDetails");
            LaunchIapBillingAction billingAction = new LaunchIapBillingAction(subscribeViewModel, requireActivity, offerDetails, null);
            c.f.a.c.a.f0(b.j.b.i_2.H(subscribeViewModel), null, null, billingAction, 3, null);
        }
    }
}
