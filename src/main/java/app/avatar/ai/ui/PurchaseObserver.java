/*
 * Consumes a one-shot purchase event for the checkout fragment. When take() yields TRUE, it
 * re-verifies an existing purchase by running VerifyExistingPurchaseCoroutine on the activity view
 * model's scope. Any other result, including FALSE and null, goes to the purchase path. That path
 * picks the first selected price container in the order 5s10v50p, 10s10v100p, 10s20v200p. It reads
 * the container's tag as ProductDetails and launches the in-app billing coroutine with the host
 * activity. If no container is selected, or the chosen tag is not a ProductDetails, nothing is
 * launched. Each container field that gets checked must already be bound, or an
 * uninitialized-property exception is thrown.
 */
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

            Intrinsics.checkNotNullParameter(fragment, "this$0");

            // areEqual compares with Boolean.TRUE, so an event that has already been taken, where
            // take() returns null, is handled like FALSE and can start a purchase.
            if (Intrinsics.areEqual(oneShot.take(), Boolean.TRUE)) {
                AvatarAIViewModel viewModel = fragment.activityViewModel;
                if (viewModel != null) {
                    // The second constructor argument is passed as true on this path.
                    BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new VerifyExistingPurchaseCoroutine(viewModel, true).run(cont));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                    throw null;
                }
            } else {
                ViewGroup priceContainer = fragment.priceContainer5s10v50p;
                // This stays null unless a selected container carries a ProductDetails tag.
                Object productDetails = null;
                if (priceContainer == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem5s10v50p");
                    throw null;
                } else if (priceContainer.isSelected()) {
                    ViewGroup priceContainer2 = fragment.priceContainer5s10v50p;
                    if (priceContainer2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem5s10v50p");
                        throw null;
                    }
                    Object tag = priceContainer2.getTag();
                    // A tag of any other type is treated as no product, so the billing launch is
                    // skipped rather than failing a cast.
                    if (!(tag instanceof ProductDetails)) {
                        tag = null;
                    }
                    productDetails = (ProductDetails) tag;
                } else {
                    ViewGroup priceContainer3 = fragment.priceContainer10s10v100p;
                    if (priceContainer3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                        throw null;
                    } else if (priceContainer3.isSelected()) {
                        ViewGroup priceContainer4 = fragment.priceContainer10s10v100p;
                        if (priceContainer4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                            throw null;
                        }
                        Object tag2 = priceContainer4.getTag();
                        if (!(tag2 instanceof ProductDetails)) {
                            tag2 = null;
                        }
                        productDetails = (ProductDetails) tag2;
                    } else {
                        ViewGroup priceContainer5 = fragment.priceContainer10s20v200p;
                        if (priceContainer5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                            throw null;
                        } else if (priceContainer5.isSelected()) {
                            ViewGroup priceContainer6 = fragment.priceContainer10s20v200p;
                            if (priceContainer6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                                throw null;
                            }
                            Object tag3 = priceContainer6.getTag();
                            if (!(tag3 instanceof ProductDetails)) {
                                tag3 = null;
                            }
                            // If none of the three containers is selected, productDetails stays
                            // null and the method ends with no effect.
                            productDetails = (ProductDetails) tag3;
                        }
                    }
                }
                if (productDetails != null) {
                    AvatarAIViewModel viewModel = fragment.activityViewModel;
                    if (viewModel != null) {
                        // requireActivity() throws IllegalStateException when the fragment is not
                        // attached. The billing coroutine is given this activity.
                        FragmentActivity activity = fragment.requireActivity();
                        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
                        Intrinsics.checkNotNullParameter(activity, "activity");
                        Intrinsics.checkNotNullParameter(productDetails, "productDetails");
                        // The billing flow runs on the view model's scope. The observer returns as
                        // soon as the coroutine is launched.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LaunchIapBillingCoroutine((ProductDetails) productDetails, activity, null));
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
                    throw null;
                }
            }
        }
    }
