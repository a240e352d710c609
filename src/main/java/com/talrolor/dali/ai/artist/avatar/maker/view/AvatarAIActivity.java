package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import app.analytics.AnalyticsTracker;
import app.billing.BillingManager;
import app.billing.PurchaseCallback;
import app.prefs.SharedPrefs;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.ai.ui.AvatarAIStateObserver;
import app.avatar.ai.ui.AvatarAiPrepareFragment;
import app.avatar.ai.ui.ErrorToastObserver;
import app.avatar.ai.ui.LoadingVisibilityObserver;
import app.avatar.ai.ui.PurchaseVerifyObserver;
import app.avatar.ai.ui.RetryInfoObserver;
import app.avatar.ai.ui.TaskIdObserver;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.CheckIapPurchaseCoroutine;
import app.avatar.viewmodel.QueryStatusCoroutine;

import b.b.c.j;
import b.j.b.i_2;
import b.o.b.j0;
import b.r.l0;

import com.android.billingclient.api.Purchase;
import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.FullScreenCheckInfoView;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

import e.k;
import e.p.b.h_2;

import java.util.ArrayList;
import java.util.Objects;

public final class AvatarAIActivity extends j {
    public static final AvatarAIActivity Companion = null;
    public TextView toolBarTitle;
    public LoadingView vLoading;
    public FullScreenCheckInfoView vFullScreenCheckInfoView;
    public AvatarAIViewModel viewModel;
    public final PurchaseCallback purchaseListener = new PurchaseCallback() {
        // Counts successful avatar purchases and reports the result.
        @Override
        public void onPurchaseSuccess(Purchase purchase, String productId) {
            h_2.f(purchase, "purchase");
            h_2.f(productId, "productId");
            if (BillingManager.instance.getProductIds().contains(productId)) {
                AvatarAIViewModel avatarAIViewModel = AvatarAIActivity.this.viewModel;
                if (avatarAIViewModel == null) {
                    h_2.m("viewModel");
                    throw null;
                }
                avatarAIViewModel.handlePurchase(purchase);
                SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
                if (sharedPreferences == null) {
                    h_2.m("sharedPreferences");
                    throw null;
                }
                int okCount = sharedPreferences.getInt("pref_payment_ok_count", 0) + 1;
                SharedPreferences sharedPreferences2 = SharedPrefs.sharedPreferences;
                if (sharedPreferences2 == null) {
                    h_2.m("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                h_2.e(editor, "sharedPreferences.edit()");
                editor.putInt("pref_payment_ok_count", okCount);
                editor.apply();
                AnalyticsTracker.trackPurchase$default(AnalyticsTracker.INSTANCE, productId, "ok", String.valueOf(okCount), null, 8);
            }
        }

        @Override
        public void onPurchaseFailed(int code, String productId) {
            h_2.f(productId, "productId");
            if (BillingManager.instance.getProductIds().contains(productId)) {
                AnalyticsTracker.trackPurchase$default(AnalyticsTracker.INSTANCE, productId, "fail", null, String.valueOf(code), 4);
            }
        }

        @Override
        public void onPurchaseError(int code, String productId) {
            h_2.f(productId, "productId");
            if (BillingManager.instance.getProductIds().contains(productId)) {
                AnalyticsTracker.trackPurchase$default(AnalyticsTracker.INSTANCE, productId, "fail", null, String.valueOf(code), 4);
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back press: ignored while loading, goes to the host screen while the check info is shown,
        // otherwise pops the fragment back stack or closes the screen.
        s.a(this, new b.a.j(true) {
            @Override
            public void a() {
                ViewGroup loadingView = AvatarAIActivity.this.vLoading;
                if (loadingView == null) {
                    h_2.m("vLoading");
                    throw null;
                }
                if (loadingView.getVisibility() == 0) {
                    return;
                }
                ViewGroup checkInfoView = AvatarAIActivity.this.vFullScreenCheckInfoView;
                if (checkInfoView == null) {
                    h_2.m("vFullScreenCheckInfoView");
                    throw null;
                }
                if (checkInfoView.getVisibility() == 0) {
                    Activity activity = AvatarAIActivity.this;
                    AvatarAIHostActivity hostActivity = AvatarAIHostActivity.Companion;
                    activity.startActivity(AvatarAIHostActivity.newIntent(activity));
                    AvatarAIActivity.this.finish();
                    return;
                }
                ArrayList<b.o.b.j> backStack = AvatarAIActivity.this.A().d;
                if ((backStack != null ? backStack.size() : 0) > 1) {
                    j0 fragmentManager = AvatarAIActivity.this.A();
                    fragmentManager.y(fragmentManager.new m(null, -1, 0), false);
                } else {
                    AvatarAIActivity.this.finish();
                }
            }
        });
        setContentView((int) R.layout.activity_avatar_ai);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        View findViewById = findViewById(R.id.tool_bar_title);
        h_2.e(findViewById, "findViewById(R.id.tool_bar_title)");
        this.toolBarTitle = (TextView) findViewById;
        I(toolbar);
        b.b.c.a actionBar = E();
        if (actionBar != null) {
            actionBar.p(R.drawable.ic_back);
            actionBar.n(true);
            actionBar.m(true);
            actionBar.o(false);
        }
        View findViewById2 = findViewById(R.id.v_loading);
        h_2.e(findViewById2, "findViewById(R.id.v_loading)");
        this.vLoading = (LoadingView) findViewById2;
        View findViewById3 = findViewById(R.id.v_full_screen_check_info);
        h_2.e(findViewById3, "findViewById(R.id.v_full_screen_check_info)");
        this.vFullScreenCheckInfoView = (FullScreenCheckInfoView) findViewById3;
        AvatarAIRepository repository = MainApplication.getRepoContainer().getAvatarAIRepository();
        AvatarAIViewModel avatarAIViewModel = (AvatarAIViewModel) new l0(this, new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, repository)).a(AvatarAIViewModel.class);
        this.viewModel = avatarAIViewModel;
        if (avatarAIViewModel != null) {
            avatarAIViewModel.taskState.f(this, new AvatarAIStateObserver(this));
            AvatarAIViewModel avatarAIViewModel2 = this.viewModel;
            if (avatarAIViewModel2 != null) {
                avatarAIViewModel2.isProcessing.f(this, new LoadingVisibilityObserver(this));
                AvatarAIViewModel avatarAIViewModel3 = this.viewModel;
                if (avatarAIViewModel3 != null) {
                    avatarAIViewModel3.avatarTaskFailure.f(this, new RetryInfoObserver(this, repository));
                    AvatarAIViewModel avatarAIViewModel4 = this.viewModel;
                    if (avatarAIViewModel4 != null) {
                        avatarAIViewModel4.avatarError.f(this, new ErrorToastObserver(this));
                        AvatarAIViewModel avatarAIViewModel5 = this.viewModel;
                        if (avatarAIViewModel5 != null) {
                            avatarAIViewModel5.avatarTaskMessage.f(this, new TaskIdObserver(this));
                            AvatarAIViewModel avatarAIViewModel6 = this.viewModel;
                            if (avatarAIViewModel6 != null) {
                                avatarAIViewModel6.purchaseDone.f(this, new PurchaseVerifyObserver(this));
                                AvatarAIViewModel avatarAIViewModel7 = this.viewModel;
                                if (avatarAIViewModel7 != null) {
                                    c.f.a.c.a.f0(i_2.H(avatarAIViewModel7), null, null, new QueryStatusCoroutine(avatarAIViewModel7, null), 3, null);
                                    BillingManager billingManager = BillingManager.instance;
                                    PurchaseCallback purchaseCallback = this.purchaseListener;
                                    h_2.f(purchaseCallback, "listener");
                                    BillingManager.pendingCallbacks.add(purchaseCallback);
                                    return;
                                }
                                h_2.m("viewModel");
                                throw null;
                            }
                            h_2.m("viewModel");
                            throw null;
                        }
                        h_2.m("viewModel");
                        throw null;
                    }
                    h_2.m("viewModel");
                    throw null;
                }
                h_2.m("viewModel");
                throw null;
            }
            h_2.m("viewModel");
            throw null;
        }
        h_2.m("viewModel");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BillingManager billingManager = BillingManager.instance;
        PurchaseCallback purchaseCallback = this.purchaseListener;
        h_2.f(purchaseCallback, "listener");
        BillingManager.pendingCallbacks.remove(purchaseCallback);
        MainApplication.getRepoContainer().getAvatarAIRepository().setStateDone();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        MenuItem menuItem2 = menuItem;
        h_2.f(menuItem2, "item");
        if (menuItem2.getItemId() == 16908332) {
            s.b();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    public final void showCheckInfo(boolean show, String message, String buttonDesc, String email, e.p.a.a<k> onButtonClick) {
        h_2.f(message, "message");
        h_2.f(buttonDesc, "buttonDesc");
        h_2.f(email, "email");
        FullScreenCheckInfoView fullScreenCheckInfoView = this.vFullScreenCheckInfoView;
        if (fullScreenCheckInfoView != null) {
            fullScreenCheckInfoView.setMessage(message);
            FullScreenCheckInfoView fullScreenCheckInfoView2 = this.vFullScreenCheckInfoView;
            if (fullScreenCheckInfoView2 != null) {
                fullScreenCheckInfoView2.r(buttonDesc, onButtonClick);
                FullScreenCheckInfoView fullScreenCheckInfoView3 = this.vFullScreenCheckInfoView;
                if (fullScreenCheckInfoView3 != null) {
                    fullScreenCheckInfoView3.setEmail(email);
                    FullScreenCheckInfoView fullScreenCheckInfoView4 = this.vFullScreenCheckInfoView;
                    if (fullScreenCheckInfoView4 != null) {
                        fullScreenCheckInfoView4.setVisibility(show ? 0 : 8);
                        return;
                    }
                    h_2.m("vFullScreenCheckInfoView");
                    throw null;
                }
                h_2.m("vFullScreenCheckInfoView");
                throw null;
            }
            h_2.m("vFullScreenCheckInfoView");
            throw null;
        }
        h_2.m("vFullScreenCheckInfoView");
        throw null;
    }

    public final void setStatusBarColor(int color) {
        Window window = getWindow();
        h_2.e(window, "window");
        window.addFlags(Integer.MIN_VALUE);
        window.clearFlags(67108864);
        window.setStatusBarColor(color);
    }

    public final void addMainFragment() {
        if (A().P()) {
            return;
        }
        if (!(A().E(R.id.fl_container) instanceof AvatarAiPrepareFragment)) {
            j0 fragmentManager = A();
            b.o.b.j transaction = new b.o.b.j(fragmentManager);
            AvatarAiPrepareFragment companion = AvatarAiPrepareFragment.Companion;
            transaction.e(R.id.fl_container, new AvatarAiPrepareFragment());
            transaction.c(null);
            transaction.g();
        }
    }

    public final void setToolBarTitle(String title) {
        TextView textView = this.toolBarTitle;
        if (textView != null) {
            textView.setText(title);
        } else {
            h_2.m("toolBarTitle");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AvatarAIViewModel avatarAIViewModel = this.viewModel;
        if (avatarAIViewModel != null) {
            Objects.requireNonNull(avatarAIViewModel);
            c.f.a.c.a.f0(i_2.H(avatarAIViewModel), null, null, new CheckIapPurchaseCoroutine(null), 3, null);
            return;
        }
        h_2.m("viewModel");
        throw null;
    }
}
