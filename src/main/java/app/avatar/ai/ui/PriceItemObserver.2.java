package app.avatar.ai.ui;

import android.view.ViewGroup;
import android.widget.TextView;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import e.p.b.h_2;

public final class PriceItemObserver implements b.r.y {
    public final AvatarAICheckoutFragment owner;

    public PriceItemObserver(AvatarAICheckoutFragment avatarAICheckoutFragment) {
        this.owner = avatarAICheckoutFragment;
    }

    @Override // b.r.y
    public final void a(Object obj) {
        c.b.a.a.l.a priceInfo;
        AvatarAICheckoutFragment avatarAICheckoutFragment = this.owner;
        c.b.a.a.l item = (c.b.a.a.l) obj;
        AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
        h_2.f(avatarAICheckoutFragment, "this$0");
        if (item != null && (priceInfo = item.a()) != null) {
            String str = priceInfo.a;
            if (str != null) {
                ViewGroup viewGroup = avatarAICheckoutFragment.priceContainer10s20v200p;
                if (viewGroup != null) {
                    viewGroup.setTag(item);
                    ViewGroup viewGroup2 = avatarAICheckoutFragment.priceContainer10s20v200p;
                    if (viewGroup2 != null) {
                        viewGroup2.setVisibility(0);
                        TextView textView = avatarAICheckoutFragment.purchaseButton;
                        if (textView != null) {
                            textView.setVisibility(0);
                            ViewGroup viewGroup3 = avatarAICheckoutFragment.priceContainer10s20v200p;
                            if (viewGroup3 != null) {
                                TextView textView2 = (TextView) viewGroup3.findViewById(R.id.tv_price);
                                if (textView2 != null) {
                                    textView2.setText(str);
                                    return;
                                }
                                return;
                            }
                            h_2.m("_clPriceItem10s20v200p");
                            throw null;
                        }
                        h_2.m("_tvPurchase");
                        throw null;
                    }
                    h_2.m("_clPriceItem10s20v200p");
                    throw null;
                }
                h_2.m("_clPriceItem10s20v200p");
                throw null;
            }
        }
    }
}
