package app.avatar.ai.ui;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import java.util.List;

public final class PriceObserver2 implements b.r.y {
    public final SubscribePriceFragment host;
    public PriceObserver2(SubscribePriceFragment host) { this.host = host; }
    @Override
    public final void a(Object t) {
        SubscribePriceFragment host = this.host;
        c.b.a.a.l.d_2 details = (c.b.a.a.l.d_2)t;
        SubscribePriceFragment companion = SubscribePriceFragment.Companion;
        if (details != null) {
            c.b.a.a.l.c_2 plan = details.c;
            if (plan != null) {
                List<c.b.a.a.l.b_2> pricingPhases = plan.a;
                if (pricingPhases != null) {
                    c.b.a.a.l.b_2 pricingPhase = e.l.e_2.i(pricingPhases, 0);
                    if (pricingPhase != null) {
                        host.vSubscribeOneYear.setTag(details);
                        host.vSubscribeOneYear.setVisibility(View.VISIBLE);

                        String price = pricingPhase.a;
                        String period = pricingPhase.b;
                        CharSequence priceText = host.formatPeriodPrice(price, period);
                        ((AppCompatTextView)host.vSubscribeOneYear.findViewById(R.id.tv_price)).setText(priceText);
                        int descVisibility = (pricingPhase.c == 1) ? 0 : 4;
                        ((AppCompatTextView)host.vSubscribeOneYear.findViewById(R.id.tv_desc)).setVisibility(descVisibility);
                    }
                }
            }
        }
    }
}
