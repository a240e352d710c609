package app.avatar.ai.ui;

import android.view.View;
import android.widget.TextView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

public final class PriceItemObserver implements b.r.y {
    public final AvatarAICheckoutFragment host;
    public PriceItemObserver(AvatarAICheckoutFragment host) { this.host = host; }
    @Override
    public final void a(Object t) {
        AvatarAICheckoutFragment host = this.host;
        c.b.a.a.l it = (c.b.a.a.l)t;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        if (it != null) {
            c.b.a.a.l.a offer = it.a();
            if (offer != null) {
                String price = offer.a;
                if (price != null) {
                    host._clPriceItem5s10v50p.setTag(it);
                    host._clPriceItem5s10v50p.setVisibility(View.VISIBLE);
                    host._tvPurchase.setVisibility(View.VISIBLE);
                    TextView priceTextView = (TextView) host._clPriceItem5s10v50p.findViewById(R.id.tv_price);
                    if (priceTextView != null) {
                        priceTextView.setText(price);
                    }
                }
            }
        }
    }
}
