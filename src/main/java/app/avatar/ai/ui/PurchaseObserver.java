package app.avatar.ai.ui;

import android.view.ViewGroup;

import app.avatar.capture.OneShot;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.LaunchIapBillingCoroutine;
import app.avatar.viewmodel.VerifyExistingPurchaseCoroutine;

public final class PurchaseObserver implements b.r.y {
        public final AvatarAICheckoutFragment fragment;

        public PurchaseObserver(AvatarAICheckoutFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public final void a(Object value) {
            AvatarAICheckoutFragment fragment = this.fragment;
            OneShot oneShot = (OneShot) value;

            AvatarAICheckoutFragment companion = AvatarAICheckoutFragment.Companion;
            e.p.b.h_2.f(fragment, "this$0");

            if (e.p.b.h_2.a(oneShot.take(), Boolean.TRUE)) {
                AvatarAIViewModel avatarAIViewModel = fragment.activityViewModel;
                if (avatarAIViewModel != null) {
                    c.f.a.c.a.f0(b.j.b.i_2.H(avatarAIViewModel), null, null, new VerifyExistingPurchaseCoroutine(avatarAIViewModel, true, null), 3, null);
                } else {
                    e.p.b.h_2.m("activityViewModel");
                    throw null;
                }
            } else {
                ViewGroup viewGroup = fragment.priceContainer5s10v50p;
                Object obj = null;
                if (viewGroup == null) {
                    e.p.b.h_2.m("_clPriceItem5s10v50p");
                    throw null;
                } else if (viewGroup.isSelected()) {
                    ViewGroup viewGroup2 = fragment.priceContainer5s10v50p;
                    if (viewGroup2 == null) {
                        e.p.b.h_2.m("_clPriceItem5s10v50p");
                        throw null;
                    }
                    Object tag = viewGroup2.getTag();
                    if (!(tag instanceof c.b.a.a.l)) {
                        tag = null;
                    }
                    obj = (c.b.a.a.l) tag;
                } else {
                    ViewGroup viewGroup3 = fragment.priceContainer10s10v100p;
                    if (viewGroup3 == null) {
                        e.p.b.h_2.m("_clPriceItem10s10v100p");
                        throw null;
                    } else if (viewGroup3.isSelected()) {
                        ViewGroup viewGroup4 = fragment.priceContainer10s10v100p;
                        if (viewGroup4 == null) {
                            e.p.b.h_2.m("_clPriceItem10s10v100p");
                            throw null;
                        }
                        Object tag2 = viewGroup4.getTag();
                        if (!(tag2 instanceof c.b.a.a.l)) {
                            tag2 = null;
                        }
                        obj = (c.b.a.a.l) tag2;
                    } else {
                        ViewGroup viewGroup5 = fragment.priceContainer10s20v200p;
                        if (viewGroup5 == null) {
                            e.p.b.h_2.m("_clPriceItem10s20v200p");
                            throw null;
                        } else if (viewGroup5.isSelected()) {
                            ViewGroup viewGroup6 = fragment.priceContainer10s20v200p;
                            if (viewGroup6 == null) {
                                e.p.b.h_2.m("_clPriceItem10s20v200p");
                                throw null;
                            }
                            Object tag3 = viewGroup6.getTag();
                            if (!(tag3 instanceof c.b.a.a.l)) {
                                tag3 = null;
                            }
                            obj = (c.b.a.a.l) tag3;
                        }
                    }
                }
                if (obj != null) {
                    AvatarAIViewModel avatarAIViewModel2 = fragment.activityViewModel;
                    if (avatarAIViewModel2 != null) {
                        b.o.b.z g0 = fragment.g0();
                        e.p.b.h_2.e(g0, "requireActivity()");
                        e.p.b.h_2.f(g0, "activity");
                        e.p.b.h_2.f(obj, "productDetails");
                        c.f.a.c.a.f0(b.j.b.i_2.H(avatarAIViewModel2), null, null, new LaunchIapBillingCoroutine((c.b.a.a.l) obj, g0, null), 3, null);
                        return;
                    }
                    e.p.b.h_2.m("activityViewModel");
                    throw null;
                }
            }
        }
    }
