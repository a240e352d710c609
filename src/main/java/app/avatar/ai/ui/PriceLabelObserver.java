package app.avatar.ai.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

public final class PriceLabelObserver implements b.r.y {
        public final AvatarAICheckoutFragment fragment;

        public PriceLabelObserver(AvatarAICheckoutFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void a(Object value) {
            AvatarAICheckoutFragment fragment = this.fragment;
            Boolean highlight = (Boolean) value;
            AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
            e.p.b.h_2.f(fragment, "this$0");
            ViewGroup viewGroup = fragment.priceContainer5s10v50p;
            String proSuffix = " (Pro)";
            if (viewGroup != null) {
                TextView priceTitle5s = (TextView) viewGroup.findViewById(R.id.tv_title);
                if (priceTitle5s != null) {
                    StringBuilder sb = new StringBuilder();
                    sb.append(fragment.u(R.string.avatar_ai_check_out_price_item_5s_10v_50p_title));
                    e.p.b.h_2.e(highlight, "show");
                    sb.append(highlight.booleanValue() ? proSuffix : "");
                    priceTitle5s.setText(sb.toString());
                }
                ViewGroup viewGroup2 = fragment.priceContainer10s10v100p;
                if (viewGroup2 != null) {
                    TextView priceTitle10s10v = (TextView) viewGroup2.findViewById(R.id.tv_title);
                    if (priceTitle10s10v != null) {
                        StringBuilder sb2 = new StringBuilder();
                        sb2.append(fragment.u(R.string.avatar_ai_check_out_price_item_10s_10v_100p_title));
                        e.p.b.h_2.e(highlight, "show");
                        sb2.append(highlight.booleanValue() ? proSuffix : "");
                        priceTitle10s10v.setText(sb2.toString());
                    }
                    ViewGroup viewGroup3 = fragment.priceContainer10s20v200p;
                    if (viewGroup3 != null) {
                        TextView priceTitle10s20v = (TextView) viewGroup3.findViewById(R.id.tv_title);
                        if (priceTitle10s20v != null) {
                            StringBuilder sb3 = new StringBuilder();
                            sb3.append(fragment.u(R.string.avatar_ai_check_out_price_item_10s_20v_200p_title));
                            e.p.b.h_2.e(highlight, "show");
                            if (!highlight.booleanValue()) {
                                proSuffix = "";
                            }
                            sb3.append(proSuffix);
                            priceTitle10s20v.setText(sb3.toString());
                            return;
                        }
                        return;
                    }
                    e.p.b.h_2.m("_clPriceItem10s20v200p");
                    throw null;
                }
                e.p.b.h_2.m("_clPriceItem10s10v100p");
                throw null;
            }
            e.p.b.h_2.m("_clPriceItem5s10v50p");
            throw null;
        }
    }
