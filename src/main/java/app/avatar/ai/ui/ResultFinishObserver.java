package app.avatar.ai.ui;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class ResultFinishObserver implements Observer {
    public final SubscribePriceFragment fragment;

    public ResultFinishObserver(SubscribePriceFragment subscribePriceFragment) {
        this.fragment = subscribePriceFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Fragment xVar = this.fragment;
        Boolean bool = (Boolean) obj;
        SubscribePriceFragment subscribePriceFragment = SubscribePriceFragment.Companion;
        Intrinsics.checkNotNullParameter(xVar, "this$0");
        if (bool != null) {
            bool.booleanValue();
            if (bool.booleanValue()) {
                xVar.requireActivity().setResult(-1);
                xVar.requireActivity().finish();
            }
        }
    }
}
