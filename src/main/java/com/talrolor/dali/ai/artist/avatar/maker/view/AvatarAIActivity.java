/*
 * Hosts the avatar flow. It wires its views to an AvatarAIViewModel built on the app-wide
 * repository, lets observer classes react to that view model's live data, and relays billing
 * results from BillingManager into the view model and analytics. onCreate registers the observers,
 * starts a status query and adds purchaseListener to BillingManager's pending callbacks. onDestroy
 * removes that listener and marks the repository state done, and onResume starts a purchase check
 * each time. The public helpers let observers swap fragments, titles, the status bar colour and
 * the full-screen check info.
 */
package com.talrolor.dali.ai.artist.avatar.maker.view;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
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
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.CheckIapPurchaseCoroutine;
import app.avatar.viewmodel.QueryStatusCoroutine;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelKt;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelProvider;

import com.android.billingclient.api.Purchase;
import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.FullScreenCheckInfoView;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.util.Objects;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class AvatarAIActivity extends AppCompatActivity {
    public TextView toolBarTitle;
    public LoadingView vLoading;
    public FullScreenCheckInfoView vFullScreenCheckInfoView;
    /**
     * Set in onCreate. Each use null-checks it and throws UninitializedPropertyAccessException if
     * onCreate has not set it yet; the view fields above follow the same rule.
     */
    public AvatarAIViewModel viewModel;
    /**
     * Added to BillingManager in onCreate and removed in onDestroy. Each method ignores product
     * ids outside BillingManager's product id list, so other products never reach this screen's
     * view model or analytics.
     */
    public final PurchaseCallback purchaseListener = new PurchaseCallback() {
        // Counts successful avatar purchases and reports the result.
        @Override
        public void onPurchased(Purchase purchase, String productId) {
            Intrinsics.checkNotNullParameter(purchase, "purchase");
            Intrinsics.checkNotNullParameter(productId, "productId");
            if (BillingManager.INSTANCE.getProductIds().contains(productId)) {
                AvatarAIViewModel avatarAIViewModel = AvatarAIActivity.this.viewModel;
                if (avatarAIViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // The view model handles the purchase before the success counter is updated.
                avatarAIViewModel.handleIAPPurchase(purchase);
                SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
                if (sharedPreferences == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                // Keeps a running count of successful purchases in shared preferences. For
                // example, a stored 2 becomes 3, is written back and is logged as "3" with the ok
                // event; a missing key starts at 0, so the first purchase logs "1".
                int okCount = sharedPreferences.getInt("pref_payment_ok_count", 0) + 1;
                SharedPreferences sharedPreferences2 = SharedPrefs.sharedPreferences;
                if (sharedPreferences2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
                    throw null;
                }
                SharedPreferences.Editor editor = sharedPreferences2.edit();
                Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
                editor.putInt("pref_payment_ok_count", okCount);
                // apply writes asynchronously, so the analytics call uses the local okCount rather
                // than re-reading the preference.
                editor.apply();
                AnalyticsTracker.logPaymentFlow(AnalyticsTracker.INSTANCE, productId, "ok", String.valueOf(okCount), null, 8);
            }
        }

        @Override
        public void onPurchaseFailed(int code, String productId) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            if (BillingManager.INSTANCE.getProductIds().contains(productId)) {
                // A failure logs the billing code as a string with the fail event and no count.
                AnalyticsTracker.logPaymentFlow(AnalyticsTracker.INSTANCE, productId, "fail", null, String.valueOf(code), 4);
            }
        }

        @Override
        public void onPurchaseCancelled(int code, String productId) {
            Intrinsics.checkNotNullParameter(productId, "productId");
            if (BillingManager.INSTANCE.getProductIds().contains(productId)) {
                // A cancellation is logged with the same fail event as a failure, so only the code
                // passed tells the two apart.
                AnalyticsTracker.logPaymentFlow(AnalyticsTracker.INSTANCE, productId, "fail", null, String.valueOf(code), 4);
            }
        }
    };

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Back press: ignored while loading, goes to the host screen while the check info is shown,
        // otherwise pops the fragment back stack or closes the screen.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ViewGroup loadingView = AvatarAIActivity.this.vLoading;
                if (loadingView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vLoading");
                    throw null;
                }
                // While the loading view is visible the press is swallowed, so a running request
                // cannot be left by pressing back.
                if (loadingView.getVisibility() == View.VISIBLE) {
                    return;
                }
                ViewGroup checkInfoView = AvatarAIActivity.this.vFullScreenCheckInfoView;
                if (checkInfoView == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("vFullScreenCheckInfoView");
                    throw null;
                }
                if (checkInfoView.getVisibility() == View.VISIBLE) {
                    // Starts the host screen and then finishes this one, so back from the check
                    // info leaves this screen instead of popping a fragment.
                    Activity activity = AvatarAIActivity.this;
                    activity.startActivity(AvatarAIHostActivity.newIntent(activity));
                    AvatarAIActivity.this.finish();
                    return;
                }
                // Pops only while more than one entry remains. With one entry or none, the
                // activity finishes instead of popping down to an empty container.
                if (AvatarAIActivity.this.getSupportFragmentManager().getBackStackEntryCount() > 1) {
                    FragmentManager fragmentManager = AvatarAIActivity.this.getSupportFragmentManager();
                    fragmentManager.popBackStack();
                } else {
                    AvatarAIActivity.this.finish();
                }
            }
        });
        setContentView(R.layout.activity_avatar_ai);
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolBar);
        View toolBarTitleView = findViewById(R.id.tool_bar_title);
        Intrinsics.checkNotNullExpressionValue(toolBarTitleView, "findViewById(R.id.tool_bar_title)");
        this.toolBarTitle = (TextView) toolBarTitleView;
        // The toolbar becomes the action bar so its home button reaches onOptionsItemSelected. The
        // built-in title is hidden because tool_bar_title shows it instead.
        setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setHomeAsUpIndicator(R.drawable.ic_back);
            actionBar.setDisplayShowHomeEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setDisplayShowTitleEnabled(false);
        }
        View loadingView = findViewById(R.id.v_loading);
        Intrinsics.checkNotNullExpressionValue(loadingView, "findViewById(R.id.v_loading)");
        this.vLoading = (LoadingView) loadingView;
        View checkInfoView = findViewById(R.id.v_full_screen_check_info);
        Intrinsics.checkNotNullExpressionValue(checkInfoView, "findViewById(R.id.v_full_screen_check_info)");
        this.vFullScreenCheckInfoView = (FullScreenCheckInfoView) checkInfoView;
        AvatarAIRepository repository = MainApplication.getRepoContainer().getAvatarRepository();
        // The factory gets the preferences holder and the app-wide avatar repository.
        // ViewModelProvider returns the same view model to this activity across configuration
        // changes.
        AvatarAIViewModel avatarAIViewModel = new ViewModelProvider(this, new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, repository)).get(AvatarAIViewModel.class);
        this.viewModel = avatarAIViewModel;
        if (avatarAIViewModel != null) {
            // Observers are bound to this activity's lifecycle, so they receive updates only while
            // it is started. Each one gets this activity so it can call the public helpers below.
            avatarAIViewModel.taskState.observe(this, new AvatarAIStateObserver(this));
            AvatarAIViewModel avatarAIViewModel2 = this.viewModel;
            if (avatarAIViewModel2 != null) {
                avatarAIViewModel2.isProcessing.observe(this, new LoadingVisibilityObserver(this));
                AvatarAIViewModel avatarAIViewModel3 = this.viewModel;
                if (avatarAIViewModel3 != null) {
                    // The retry observer also receives the repository, unlike the other observers.
                    avatarAIViewModel3.avatarTaskFailure.observe(this, new RetryInfoObserver(this, repository));
                    AvatarAIViewModel avatarAIViewModel4 = this.viewModel;
                    if (avatarAIViewModel4 != null) {
                        avatarAIViewModel4.avatarError.observe(this, new ErrorToastObserver(this));
                        AvatarAIViewModel avatarAIViewModel5 = this.viewModel;
                        if (avatarAIViewModel5 != null) {
                            avatarAIViewModel5.loadedTaskId.observe(this, new TaskIdObserver(this));
                            AvatarAIViewModel avatarAIViewModel6 = this.viewModel;
                            if (avatarAIViewModel6 != null) {
                                avatarAIViewModel6.purchaseDone.observe(this, new PurchaseVerifyObserver(this));
                                AvatarAIViewModel avatarAIViewModel7 = this.viewModel;
                                if (avatarAIViewModel7 != null) {
                                    // Starts the status query on each onCreate, in the view
                                    // model's scope, so the job is cancelled when the view model
                                    // is cleared rather than when this activity is destroyed.
                                    BuildersKt.launch(ViewModelKt.getViewModelScope(avatarAIViewModel7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new QueryStatusCoroutine(avatarAIViewModel7, null));
                                    PurchaseCallback purchaseCallback = this.purchaseListener;
                                    Intrinsics.checkNotNullParameter(purchaseCallback, "listener");
                                    // The listener is added last, after viewModel is set, because
                                    // onPurchased forwards purchases into it.
                                    BillingManager.pendingCallbacks.add(purchaseCallback);
                                    return;
                                }
                                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                                throw null;
                            }
                            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                            throw null;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                        throw null;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PurchaseCallback purchaseCallback = this.purchaseListener;
        Intrinsics.checkNotNullParameter(purchaseCallback, "listener");
        // Pairs with the add in onCreate, so BillingManager's static list stops holding and
        // calling a destroyed activity. setStateDone runs on every destroy, including one caused
        // by a configuration change.
        BillingManager.pendingCallbacks.remove(purchaseCallback);
        MainApplication.getRepoContainer().getAvatarRepository().setStateDone();
    }

    @Override // android.app.Activity
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // The home arrow goes through the back dispatcher, so it follows the same loading and
        // check-info rules as a system back press.
        if (menuItem.getItemId() == android.R.id.home) {
            getOnBackPressedDispatcher().onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /**
     * Fills in the message, the button text with its click action and the contact email, then
     * shows or hides the overlay. Hiding still overwrites the content, and this visibility decides
     * what a back press does.
     */
    public final void showCheckInfo(boolean show, String message, String buttonDesc, String email, Function0<Unit> onButtonClick) {
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(buttonDesc, "buttonDesc");
        Intrinsics.checkNotNullParameter(email, "email");
        FullScreenCheckInfoView fullScreenCheckInfoView = this.vFullScreenCheckInfoView;
        if (fullScreenCheckInfoView != null) {
            fullScreenCheckInfoView.setMessage(message);
            FullScreenCheckInfoView fullScreenCheckInfoView2 = this.vFullScreenCheckInfoView;
            if (fullScreenCheckInfoView2 != null) {
                fullScreenCheckInfoView2.setButton(buttonDesc, onButtonClick);
                FullScreenCheckInfoView fullScreenCheckInfoView3 = this.vFullScreenCheckInfoView;
                if (fullScreenCheckInfoView3 != null) {
                    fullScreenCheckInfoView3.setEmail(email);
                    FullScreenCheckInfoView fullScreenCheckInfoView4 = this.vFullScreenCheckInfoView;
                    if (fullScreenCheckInfoView4 != null) {
                        fullScreenCheckInfoView4.setVisibility(show ? View.VISIBLE : View.GONE);
                        return;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("vFullScreenCheckInfoView");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("vFullScreenCheckInfoView");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("vFullScreenCheckInfoView");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("vFullScreenCheckInfoView");
        throw null;
    }

    public final void setStatusBarColor(int color) {
        Window window = getWindow();
        Intrinsics.checkNotNullExpressionValue(window, "window");
        // setStatusBarColor takes effect only when the window draws system bar backgrounds and is
        // not translucent, so both flags are changed first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.setStatusBarColor(color);
    }

    public final void addMainFragment() {
        // Committing after the state is saved would throw IllegalStateException. The call is
        // dropped rather than queued, so the fragment is added only by a later call.
        if (getSupportFragmentManager().isStateSaved()) {
            return;
        }
        // If the prepare fragment already fills the container nothing happens, so repeated calls
        // do not stack copies on the back stack.
        if (!(getSupportFragmentManager().findFragmentById(R.id.fl_container) instanceof AvatarAiPrepareFragment)) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            androidx.fragment.app.FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.replace(R.id.fl_container, new AvatarAiPrepareFragment());
            // This entry is what the back handler counts in its more-than-one check.
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }

    public final void setNavigationClickListener(View.OnClickListener listener) {
        ((Toolbar) findViewById(R.id.toolBar)).setNavigationOnClickListener(listener != null ? listener : v -> getOnBackPressedDispatcher().onBackPressed());
    }

    public final void setToolBarTitle(String title) {
        TextView textView = this.toolBarTitle;
        if (textView != null) {
            textView.setText(title);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("toolBarTitle");
            throw null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AvatarAIViewModel avatarAIViewModel = this.viewModel;
        if (avatarAIViewModel != null) {
            Objects.requireNonNull(avatarAIViewModel);
            // Starts a fresh purchase check on every resume, including the first one after
            // onCreate, in the view model's scope.
            BuildersKt.launch(ViewModelKt.getViewModelScope(avatarAIViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CheckIapPurchaseCoroutine().run(cont));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
