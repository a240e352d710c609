/*
 * Rewrites the titles of the checkout fragment's three price items whenever a Boolean changes. The
 * suffix " (Pro)" is added when the value is true and nothing when it is false. Each title is
 * rebuilt from its own string resource, so repeated updates never stack suffixes. The containers
 * are visited in the order 5s10v50p, 10s10v100p, 10s20v200p. A container field that is still null
 * throws an uninitialized-property exception, so all three must be bound before the observer
 * fires. A container without a tv_title child is skipped.
 */
package app.avatar.ai.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

public final class PriceLabelObserver implements Observer {
        public final AvatarAICheckoutFragment fragment;

        public PriceLabelObserver(AvatarAICheckoutFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void onChanged(Object value) {
            AvatarAICheckoutFragment fragment = this.fragment;
            // A null value throws at the first checkNotNullExpressionValue, but only once a
            // tv_title view has been found.
            Boolean highlight = (Boolean) value;
            Intrinsics.checkNotNullParameter(fragment, "this$0");
            ViewGroup priceContainer = fragment.priceContainer5s10v50p;
            // This shared suffix is read for the first two titles and cleared only just before its
            // last use.
            String proSuffix = " (Pro)";
            if (priceContainer != null) {
                TextView priceTitle5s = (TextView) priceContainer.findViewById(R.id.tv_title);
                if (priceTitle5s != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(fragment.getString(R.string.avatar_ai_check_out_price_item_5s_10v_50p_title));
                    Intrinsics.checkNotNullExpressionValue(highlight, "show");
                    // Example: for true the text becomes the 5s title resource followed by "
                    // (Pro)", and for false it is the resource alone.
                    sb.append(highlight.booleanValue() ? proSuffix : "");
                    priceTitle5s.setText(sb.toString());
                }
                ViewGroup priceContainer2 = fragment.priceContainer10s10v100p;
                if (priceContainer2 != null) {
                    TextView priceTitle10s10v = (TextView) priceContainer2.findViewById(R.id.tv_title);
                    if (priceTitle10s10v != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(fragment.getString(R.string.avatar_ai_check_out_price_item_10s_10v_100p_title));
                        Intrinsics.checkNotNullExpressionValue(highlight, "show");
                        sb2.append(highlight.booleanValue() ? proSuffix : "");
                        priceTitle10s10v.setText(sb2.toString());
                    }
                    ViewGroup priceContainer3 = fragment.priceContainer10s20v200p;
                    if (priceContainer3 != null) {
                        TextView priceTitle10s20v = (TextView) priceContainer3.findViewById(R.id.tv_title);
                        if (priceTitle10s20v != null) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(fragment.getString(R.string.avatar_ai_check_out_price_item_10s_20v_200p_title));
                            Intrinsics.checkNotNullExpressionValue(highlight, "show");
                            // Clearing the variable here instead of using a ternary is safe
                            // because no later title reads it.
                            if (!highlight.booleanValue()) {
                                proSuffix = "";
                            }
                            sb3.append(proSuffix);
                            priceTitle10s20v.setText(sb3.toString());
                            // Both branches end the method, so the throws below are reached only
                            // when one of the container fields is null.
                            return;
                        }
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem5s10v50p");
            throw null;
        }
    }
