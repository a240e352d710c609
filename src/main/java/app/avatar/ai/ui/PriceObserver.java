package app.avatar.ai.ui;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import java.util.List;

public final class PriceObserver implements b.r.y {
    public final SubscribePriceFragment fragment;

    public PriceObserver(SubscribePriceFragment subscribePriceFragment) {
        this.fragment = subscribePriceFragment;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        SubscribePriceFragment subscribePriceFragment = this.fragment;
        c.b.a.a.l.d_2 purchaseOffer = (c.b.a.a.l.d_2) obj;
        SubscribePriceFragment subscribePriceFragment2 = SubscribePriceFragment.Companion;
        e.p.b.h_2.f(subscribePriceFragment, "this$0");
        if (purchaseOffer != null) {
            c.b.a.a.l.c_2 pricingPlan = purchaseOffer.c;
            if (pricingPlan != null) {
                List<c.b.a.a.l.b_2> phases = pricingPlan.a;
                if (phases != null) {
                    c.b.a.a.l.b_2 pricingPhase = e.l.e_2.i(phases, 0);
                    if (pricingPhase != null) {
                        View view = subscribePriceFragment.vSubscribeOneWeek;
                        if (view == null) {
                            e.p.b.h_2.m("vSubscribeOneWeek");
                            throw null;
                        }
                        view.setTag(purchaseOffer);
                        View view2 = subscribePriceFragment.vSubscribeOneWeek;
                        if (view2 == null) {
                            e.p.b.h_2.m("vSubscribeOneWeek");
                            throw null;
                        }
                        view2.setVisibility(0);
                        View view3 = subscribePriceFragment.vSubscribeOneWeek;
                        if (view3 == null) {
                            e.p.b.h_2.m("vSubscribeOneWeek");
                            throw null;
                        }
                        TextView priceView = (AppCompatTextView) view3.findViewById(R.id.tv_price);
                        String formattedPrice = pricingPhase.a;
                        e.p.b.h_2.e(formattedPrice, "pricingPhase.formattedPrice");
                        String billingPeriod = pricingPhase.b;
                        e.p.b.h_2.e(billingPeriod, "pricingPhase.billingPeriod");
                        priceView.setText(subscribePriceFragment.formatPeriodPrice(formattedPrice, billingPeriod));
                        View view4 = subscribePriceFragment.vSubscribeOneWeek;
                        if (view4 == null) {
                            e.p.b.h_2.m("vSubscribeOneWeek");
                            throw null;
                        }
                        ((AppCompatTextView) view4.findViewById(R.id.tv_desc)).setVisibility(pricingPhase.c != 1 ? 4 : 0);
                    }
                }
            }
        }
    }
}
