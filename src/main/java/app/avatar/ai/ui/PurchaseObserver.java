package app.avatar.ai.ui;

import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

import app.avatar.capture.OneShot;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.LaunchIapBillingCoroutine;
import app.avatar.viewmodel.VerifyExistingPurchaseCoroutine;

import com.android.billingclient.api.ProductDetails;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PurchaseObserver implements Observer {
        public final AvatarAICheckoutFragment fragment;

        public PurchaseObserver(AvatarAICheckoutFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Object value) {
            AvatarAICheckoutFragment fragment = this.fragment;
            OneShot oneShot = (OneShot) value;

            AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
            Intrinsics.checkNotNullParameter(fragment, "this$0");

            if (Intrinsics.areEqual(oneShot.take(), Boolean.TRUE)) {
                AvatarAIViewModel avatarAIViewModel = fragment.activityViewModel;
                if (avatarAIViewModel != null) {
                    BuildersKt.launch(ViewModelKt.getViewModelScope(avatarAIViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VerifyExistingPurchaseCoroutine(avatarAIViewModel, true).run(cont));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                    throw null;
                }
            } else {
                ViewGroup viewGroup = fragment.priceContainer5s10v50p;
                Object obj = null;
                if (viewGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem5s10v50p");
                    throw null;
                } else if (viewGroup.isSelected()) {
                    ViewGroup viewGroup2 = fragment.priceContainer5s10v50p;
                    if (viewGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem5s10v50p");
                        throw null;
                    }
                    Object tag = viewGroup2.getTag();
                    if (!(tag instanceof ProductDetails)) {
                        tag = null;
                    }
                    obj = (ProductDetails) tag;
                } else {
                    ViewGroup viewGroup3 = fragment.priceContainer10s10v100p;
                    if (viewGroup3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    } else if (viewGroup3.isSelected()) {
                        ViewGroup viewGroup4 = fragment.priceContainer10s10v100p;
                        if (viewGroup4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                            throw null;
                        }
                        Object tag2 = viewGroup4.getTag();
                        if (!(tag2 instanceof ProductDetails)) {
                            tag2 = null;
                        }
                        obj = (ProductDetails) tag2;
                    } else {
                        ViewGroup viewGroup5 = fragment.priceContainer10s20v200p;
                        if (viewGroup5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                            throw null;
                        } else if (viewGroup5.isSelected()) {
                            ViewGroup viewGroup6 = fragment.priceContainer10s20v200p;
                            if (viewGroup6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                                throw null;
                            }
                            Object tag3 = viewGroup6.getTag();
                            if (!(tag3 instanceof ProductDetails)) {
                                tag3 = null;
                            }
                            obj = (ProductDetails) tag3;
                        }
                    }
                }
                if (obj != null) {
                    AvatarAIViewModel avatarAIViewModel2 = fragment.activityViewModel;
                    if (avatarAIViewModel2 != null) {
                        FragmentActivity g0 = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(g0, "requireActivity()");
                        Intrinsics.checkNotNullParameter(g0, "activity");
                        Intrinsics.checkNotNullParameter(obj, "productDetails");
                        BuildersKt.launch(ViewModelKt.getViewModelScope(avatarAIViewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchIapBillingCoroutine((ProductDetails) obj, g0, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                    throw null;
                }
            }
        }
    }
