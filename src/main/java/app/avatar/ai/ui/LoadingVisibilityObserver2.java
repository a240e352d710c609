package app.avatar.ai.ui;

import android.view.ViewGroup;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class LoadingVisibilityObserver2 implements Observer {
    public final SubscribePriceFragment fragment;

    public LoadingVisibilityObserver2(SubscribePriceFragment priceFragment) {
        this.fragment = priceFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscribePriceFragment priceFragment = this.fragment;
        Boolean bool = (Boolean) obj;
        SubscribePriceFragment companion = SubscribePriceFragment.Companion;
        Intrinsics.checkNotNullParameter(priceFragment, "this$0");
        ViewGroup viewGroup = priceFragment.vLoading;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vLoading");
            throw null;
        }
        Intrinsics.checkNotNullExpressionValue(bool, "show");
        viewGroup.setVisibility(bool.booleanValue() ? 0 : 8);
    }
}
