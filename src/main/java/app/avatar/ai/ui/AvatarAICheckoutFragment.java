/*
 * Shows the checkout step of the avatar flow: three price items, a purchase button, an optional
 * promo code entry and a subscribe entry. onCreateView inflates the layout. onViewCreated then
 * labels each price item, attaches listeners built with this fragment, sets the toolbar title from
 * an A/B remote-config value, and observes the activity-scoped AvatarAIViewModel's pack details,
 * result and subscription LiveData. It ends by launching QueryIapDetailsCoroutine in the view
 * model's scope and logging the page. setPriceSelection reads view fields assigned in
 * onViewCreated, so it only works after that, and onDestroy closes a RedeemCodeDialog left in the
 * child fragment manager.
 */
package app.avatar.ai.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import app.analytics.AnalyticsTracker;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.QueryIapDetailsCoroutine;
import app.util.MapUtils;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.LinkedHashMap;
import java.util.Set;

public final class AvatarAICheckoutFragment extends Fragment {
    /**
     * Shared with the host activity through ViewModelProvider(requireActivity()) and null until
     * onViewCreated. Every later read checks it and throws an uninitialized-property exception
     * instead of continuing while it is still null.
     */
    public AvatarAIViewModel activityViewModel;
    /**
     * The three price containers are assigned in onViewCreated and read by setPriceSelection,
     * which toggles their selected state.
     */
    public ConstraintLayout priceContainer5s10v50p;
    public ConstraintLayout priceContainer10s10v100p;
    public ConstraintLayout priceContainer10s20v200p;
    /**
     * Every setPriceSelection call enables this button, whatever flags are passed.
     */
    public AppCompatTextView purchaseButton;
    public AppCompatTextView mostPopularTag;
    public AppCompatTextView subscribeEntry;
    public final ActivityResultLauncher<Intent> activityResultLauncher;

    public AvatarAICheckoutFragment() {
        // Registration happens in the constructor because AndroidX requires
        // registerForActivityResult to be called before the fragment is created. Results go to a
        // PurchaseResultObserver holding this fragment.
        ActivityResultLauncher<Intent> launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PurchaseResultObserver(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026Details()\n        }\n    }");
        this.activityResultLauncher = launcher;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The lookup uses the child manager, so only a dialog added by this fragment under that
        // tag is found. Nothing found, or a fragment of another type, leaves redeemDialog null and
        // skips the dismiss.
        FragmentManager fm = getChildFragmentManager();
        Fragment fragment = fm.findFragmentByTag(RedeemCodeDialog.TAG);
        RedeemCodeDialog redeemDialog = fragment instanceof RedeemCodeDialog ? (RedeemCodeDialog) fragment : null;
        if (redeemDialog != null) {
            redeemDialog.dismissIfAttached();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Each price item repeats the same steps: find the container, fill its tv_title and
        // tv_desc children with that item's strings, attach its click listener, then store it in a
        // field. All three containers use the same child ids, so these lookups must go through the
        // container and not the root view.
        View priceItemView5s10v50p = view.findViewById(R.id.cl_price_container_5s_10v_50p);
        ConstraintLayout clpriceItem5s10v50p = (ConstraintLayout) priceItemView5s10v50p;
        TextView title5s10v50p = (TextView) clpriceItem5s10v50p.findViewById(R.id.tv_title);
        // A missing child view is tolerated, and the text is simply not set.
        if (title5s10v50p != null) {
            title5s10v50p.setText(getString(R.string.avatar_ai_check_out_price_item_5s_10v_50p_title));
        }
        TextView desc5s10v50p = (TextView) clpriceItem5s10v50p.findViewById(R.id.tv_desc);
        if (desc5s10v50p != null) {
            desc5s10v50p.setText(getString(R.string.avatar_ai_check_out_price_item_5s_10v_50p_desc));
        }
        clpriceItem5s10v50p.setOnClickListener(new OneWeekPlanClickListener(this));
        Intrinsics.checkNotNullExpressionValue(priceItemView5s10v50p, "view.findViewById<Constr\u2026)\n            }\n        }");
        this.priceContainer5s10v50p = clpriceItem5s10v50p;
        View priceItemView10s10v100p = view.findViewById(R.id.cl_price_container_10s_10v_100p);
        ConstraintLayout clpriceItem10s10v100p = (ConstraintLayout) priceItemView10s10v100p;
        TextView title10s10v100p = (TextView) clpriceItem10s10v100p.findViewById(R.id.tv_title);
        if (title10s10v100p != null) {
            title10s10v100p.setText(getString(R.string.avatar_ai_check_out_price_item_10s_10v_100p_title));
        }
        TextView desc10s10v100p = (TextView) clpriceItem10s10v100p.findViewById(R.id.tv_desc);
        if (desc10s10v100p != null) {
            desc10s10v100p.setText(getString(R.string.avatar_ai_check_out_price_item_10s_10v_100p_desc));
        }
        clpriceItem10s10v100p.setOnClickListener(new DismissClickListener(this));
        Intrinsics.checkNotNullExpressionValue(priceItemView10s10v100p, "view.findViewById<Constr\u2026)\n            }\n        }");
        this.priceContainer10s10v100p = clpriceItem10s10v100p;
        View priceItemView10s20v200p = view.findViewById(R.id.cl_price_container_10s_20v_200p);
        ConstraintLayout clpriceItem10s20v200p = (ConstraintLayout) priceItemView10s20v200p;
        TextView title10s20v200p = (TextView) clpriceItem10s20v200p.findViewById(R.id.tv_title);
        if (title10s20v200p != null) {
            title10s20v200p.setText(getString(R.string.avatar_ai_check_out_price_item_10s_20v_200p_title));
        }
        TextView desc10s20v200p = (TextView) clpriceItem10s20v200p.findViewById(R.id.tv_desc);
        if (desc10s20v200p != null) {
            desc10s20v200p.setText(getString(R.string.avatar_ai_check_out_price_item_10s_20v_200p_desc));
        }
        clpriceItem10s20v200p.setOnClickListener(new OneYearPlanClickListener(this));
        Intrinsics.checkNotNullExpressionValue(priceItemView10s20v200p, "view.findViewById<Constr\u2026)\n            }\n        }");
        this.priceContainer10s20v200p = clpriceItem10s20v200p;
        View purchaseView = view.findViewById(R.id.tv_purchase);
        purchaseView.setOnClickListener(new PurchaseClickListener(this));
        Intrinsics.checkNotNullExpressionValue(purchaseView, "view.findViewById<AppCom\u2026)\n            }\n        }");
        this.purchaseButton = (AppCompatTextView) purchaseView;
        View mostPopularTagView = view.findViewById(R.id.tv_most_popular_tag);
        Intrinsics.checkNotNullExpressionValue(mostPopularTagView, "view.findViewById(R.id.tv_most_popular_tag)");
        this.mostPopularTag = (AppCompatTextView) mostPopularTagView;
        View promoCodeEntryView = view.findViewById(R.id.tv_promo_code_entry);
        TextView promoCodeEntry = (AppCompatTextView) promoCodeEntryView;
        // The promo code entry is only shown when remote config enables it
        boolean showPromoCodeEntry;
        // Every failure path resolves to false: no active key set, key not activated, no config
        // instance, or any exception from the lookup. For example, activeKeys containing
        // promo_code_entry with a config returning true gives VISIBLE, while activeKeys being null
        // gives GONE.
        try {
            Set<String> keys = RemoteConfigHolder.activeKeys;
            if (keys != null ? keys.contains("promo_code_entry") : false) {
                FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
                if (remoteConfig != null) {
                    showPromoCodeEntry = remoteConfig.getBoolean("promo_code_entry");
                } else {
                    showPromoCodeEntry = false;
                }
            } else {
                showPromoCodeEntry = false;
            }
        } catch (Throwable e) {
            showPromoCodeEntry = false;
        }
        // GONE rather than INVISIBLE, so the hidden entry takes no layout space.
        promoCodeEntry.setVisibility(showPromoCodeEntry ? View.VISIBLE : View.GONE);
        promoCodeEntry.setOnClickListener(new EntryClickListener(this));
        Intrinsics.checkNotNullExpressionValue(promoCodeEntryView, "view.findViewById<AppCom\u2026)\n            }\n        }");
        View subscribeEntryView = view.findViewById(R.id.tv_subscribe_entry);
        subscribeEntryView.setOnClickListener(new SubscribeClickListener(this));
        Intrinsics.checkNotNullExpressionValue(subscribeEntryView, "view.findViewById<AppCom\u2026)\n            }\n        }");
        this.subscribeEntry = (AppCompatTextView) subscribeEntryView;
        FragmentActivity activity = requireActivity();
        // The toolbar title and status bar are only changed when the host is an AvatarAIActivity;
        // any other host skips both.
        if (activity instanceof AvatarAIActivity) {
            AvatarAIActivity avatarAIActivity = (AvatarAIActivity) activity;
            // Starts as original so that a failed read below keeps this value.
            String variant = "original";
            FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
            if (remoteConfig != null) {
                // Registers original as the in-app default for the test key. Any failure from
                // setDefaultsAsync is swallowed, and the read below falls back to original on its
                // own anyway.
                LinkedHashMap defaults = MapUtils.linkedMapOf("collect_photo_type_ab_test", "original");
                try {
                    Intrinsics.checkNotNullExpressionValue(remoteConfig.setDefaultsAsync(defaults), "{\n                setDef\u2026aultValues)\n            }");
                } catch (Throwable e) {
                }
            }
            // Reads the A/B test variant: activated value first, then the default value
            try {
                // Only a key listed in activeKeys is read from the config. Otherwise, or with no
                // config instance, the value is original, and an exception leaves variant at its
                // starting value.
                Set<String> keys = RemoteConfigHolder.activeKeys;
                String value;
                if (keys != null ? keys.contains("collect_photo_type_ab_test") : false) {
                    FirebaseRemoteConfig config = RemoteConfigHolder.remoteConfig;
                    if (config != null) {
                        value = config.getString("collect_photo_type_ab_test");
                    } else {
                        value = "original";
                    }
                } else {
                    value = "original";
                }
                Intrinsics.checkNotNullExpressionValue(value, "{\n            if (hasKey\u2026t\n            }\n        }");
                variant = value;
            } catch (Throwable e) {
            }
            // The variable is reused for the title text. remove_selfie formats the step title with
            // 3 and 3, and any other value, including original, formats it with 4 and 4.
            if (Intrinsics.areEqual(variant, "remove_selfie")) {
                variant = getString(R.string.avatar_ai_create_step_title, 3, 3);
                Intrinsics.checkNotNullExpressionValue(variant, "{\n            getString(\u2026ep_title, 3, 3)\n        }");
            } else {
                variant = getString(R.string.avatar_ai_create_step_title, 4, 4);
                Intrinsics.checkNotNullExpressionValue(variant, "{\n            getString(\u2026ep_title, 4, 4)\n        }");
            }
            avatarAIActivity.setToolBarTitle(variant);
        }
        FragmentActivity activity2 = requireActivity();
        if (activity2 instanceof AvatarAIActivity) {
            ((AvatarAIActivity) activity2).setStatusBarColor(Color.parseColor("#656565"));
        }
        // The repository from the application container and SharedPrefs.INSTANCE build the
        // factory. The provider only uses the factory when no AvatarAIViewModel exists yet for the
        // activity.
        AvatarAIRepository repo = MainApplication.getRepoContainer().getAvatarRepository();
        FragmentActivity activity3 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity3, "requireActivity()");
        SharedPrefs sharedPrefs = SharedPrefs.INSTANCE;
        AvatarAIRecordViewModelFactory factory = new AvatarAIRecordViewModelFactory(sharedPrefs, repo);
        // Scoped to the activity, so this fragment gets the same instance as anything else asking
        // the provider with that activity, and the instance outlives this fragment's view.
        AvatarAIViewModel avatarAIViewModel = new ViewModelProvider(activity3, factory).get(AvatarAIViewModel.class);
        this.activityViewModel = avatarAIViewModel;
        if (avatarAIViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        // Observers use the view lifecycle owner, so they stop when the view is destroyed. They
        // are also not doubled if the view is recreated while this fragment instance lives on.
        avatarAIViewModel.pack50Details.observe(getViewLifecycleOwner(), new PriceItemObserver(this));
        AvatarAIViewModel avatarAIViewModel2 = this.activityViewModel;
        if (avatarAIViewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        avatarAIViewModel2.pack100Details.observe(getViewLifecycleOwner(), new PriceBindingObserver(this));
        AvatarAIViewModel avatarAIViewModel3 = this.activityViewModel;
        if (avatarAIViewModel3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        avatarAIViewModel3.pack200Details.observe(getViewLifecycleOwner(), new PriceItem10s20v200pObserver(this));
        AvatarAIViewModel avatarAIViewModel4 = this.activityViewModel;
        if (avatarAIViewModel4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        avatarAIViewModel4.avatarResult.observe(getViewLifecycleOwner(), new PurchaseObserver(this));
        AvatarAIViewModel avatarAIViewModel5 = this.activityViewModel;
        if (avatarAIViewModel5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        avatarAIViewModel5.isSubscribed.observe(getViewLifecycleOwner(), new SubscribeVisibilityObserver(this));
        AvatarAIViewModel avatarAIViewModel6 = this.activityViewModel;
        if (avatarAIViewModel6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        avatarAIViewModel6.subscriptionState.observe(getViewLifecycleOwner(), new PriceLabelObserver(this));
        AvatarAIViewModel avatarAIViewModel7 = this.activityViewModel;
        if (avatarAIViewModel7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("activityViewModel");
            throw null;
        }
        // Launched after all observers are attached, in viewModelScope. The query is therefore
        // tied to the view model's lifetime rather than this view, and it is cancelled when the
        // view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(avatarAIViewModel7), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new QueryIapDetailsCoroutine(avatarAIViewModel7).run(cont));
        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "checkout", null, null, 6);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_avatar_ai_checkout, container, false);
    }

    /**
     * Sets each container's selected flag from its argument in the order 5s10v50p, 10s10v100p,
     * 10s20v200p, then enables the purchase button regardless of the flags; for example, (false,
     * false, false) still enables it. Any field not yet assigned by onViewCreated throws an
     * uninitialized-property exception, and containers earlier in the chain have already been
     * updated by then.
     */
    public final void setPriceSelection(boolean is5s10v50pSelected, boolean is10s10v100pSelected, boolean is10s20v200pSelected) {
        ConstraintLayout priceItem5s10v50p = this.priceContainer5s10v50p;
        if (priceItem5s10v50p != null) {
            priceItem5s10v50p.setSelected(is5s10v50pSelected);
            ConstraintLayout priceItem10s10v100p = this.priceContainer10s10v100p;
            if (priceItem10s10v100p != null) {
                priceItem10s10v100p.setSelected(is10s10v100pSelected);
                ConstraintLayout priceItem10s20v200p = this.priceContainer10s20v200p;
                if (priceItem10s20v200p != null) {
                    priceItem10s20v200p.setSelected(is10s20v200pSelected);
                    AppCompatTextView purchase = this.purchaseButton;
                    if (purchase != null) {
                        purchase.setEnabled(true);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("_tvPurchase");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s20v200p");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem10s10v100p");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("_clPriceItem5s10v50p");
            throw null;
        }
    }
}
