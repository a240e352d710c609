/*
 * Shows the price fragment's loading view when the observed value is true and sets it to GONE when
 * false. vLoading must be assigned before the first value arrives. A null value fails the not-null
 * check and throws NullPointerException.
 */
package app.avatar.ai.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class SubscribeLoadingObserver implements Observer {
    public final SubscribePriceFragment fragment;

    public SubscribeLoadingObserver(SubscribePriceFragment priceFragment) {
        this.fragment = priceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscribePriceFragment priceFragment = this.fragment;
        Boolean show = (Boolean) obj;
        Intrinsics.checkNotNullParameter(priceFragment, "this$0");
        ViewGroup loadingView = priceFragment.vLoading;
        if (loadingView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vLoading");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(show, "show");
        loadingView.setVisibility(show.booleanValue() ? View.VISIBLE : View.GONE);
    }
}
