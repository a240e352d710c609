/*
 * Shows the subscription offer screen. On view creation it wires the week, year, start and close
 * controls and builds the subscribe view model from the shared repository and billing manager. It
 * then observes the week offer, year offer, provisioning and loading data, and starts loading
 * subscription details. Each onStart launches a purchase check on the same view model, and
 * formatPeriodPrice turns a billing period into the label shown under each price.
 */
package app.avatar.ai.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import app.avatar.capture.Period;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.AvatarAISubscribeViewModelFactory;
import app.avatar.viewmodel.AvatarAISubscribeViewModel;
import app.avatar.viewmodel.CheckSubscribePurchasesCoroutine;
import app.avatar.viewmodel.SubscriptionDetailsCoroutineKt;
import app.billing.BillingManager;


import com.android.billingclient.api.ProductDetails;
import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

import java.util.regex.Matcher;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class SubscribePriceFragment extends Fragment {
    /**
     * These views are looked up in onViewCreated and stay null until it runs.
     */
    public AppCompatTextView tvStart;
    public LoadingView vLoading;
    public View vSubscribeOneWeek;
    public View vSubscribeOneYear;
    /**
     * Created in onViewCreated; onStart reads it, which relies on the fragment lifecycle calling
     * onViewCreated before onStart.
     */
    public AvatarAISubscribeViewModel viewModel;
    public ProductDetails.SubscriptionOfferDetails offerDetails;


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        View weekView = view.findViewById(R.id.v_subscribe1);
        weekView.setOnClickListener((new SubscribeWeekClickListener(this)));
        this.vSubscribeOneWeek = weekView;
        View yearView = view.findViewById(R.id.v_subscribe2);
        yearView.setOnClickListener((new SubscribeYearClickListener(this)));
        this.vSubscribeOneYear = yearView;
        View startView = view.findViewById(R.id.tv_start);
        ((AppCompatTextView) startView).setOnClickListener((new OfferClickListener(this)));
        this.tvStart = (AppCompatTextView) startView;
        View closeView = view.findViewById(R.id.iv_close);
        ((AppCompatImageView) closeView).setOnClickListener(new SubscribeCloseClickListener(this));
        View loadingView = view.findViewById(R.id.v_loading);
        this.vLoading = (LoadingView) loadingView;
        AvatarAIRepository repository = MainApplication.getRepoContainer().getAvatarRepository();
        // A ViewModelProvider scoped to this fragment returns the existing view model across
        // configuration changes, so the factory only runs when none exists yet.
        this.viewModel = new ViewModelProvider(this, new AvatarAISubscribeViewModelFactory(repository, BillingManager.INSTANCE))
                .get(AvatarAISubscribeViewModel.class);
        AvatarAISubscribeViewModel viewModel = this.viewModel;
        // Observing with the view lifecycle owner removes these observers when the view is
        // destroyed, so a recreated view does not stack duplicates.
        viewModel.getWeekOffer().observe(this.getViewLifecycleOwner(), new PriceObserver(this));
        AvatarAISubscribeViewModel viewModel1 = this.viewModel;
        viewModel1.getYearOffer().observe(this.getViewLifecycleOwner(), new SubscribeYearPriceObserver(this));
        AvatarAISubscribeViewModel viewModel2 = this.viewModel;
        viewModel2.getProProvisioned().observe(this.getViewLifecycleOwner(), new ResultFinishObserver(this));
        AvatarAISubscribeViewModel viewModel3 = this.viewModel;
        viewModel3.getLoading().observe(this.getViewLifecycleOwner(), new SubscribeLoadingObserver(this));
        AvatarAISubscribeViewModel viewModel4 = this.viewModel;
        // In viewModelScope the details request survives the view being destroyed and is cancelled
        // only when the view model is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel4), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> SubscriptionDetailsCoroutineKt.subscriptionDetailsCoroutine(viewModel4, cont));
    }

    /**
     * Matches billingPeriod against Period.PATTERN and builds a Period from its sign and year,
     * month, week and day groups. It then labels the largest unit present, and throws
     * IllegalArgumentException when the text does not match or carries no unit.
     */
    public final String formatPeriodPrice(String price, String billingPeriod) {
        // Split the billing period into sign, years, months, weeks and days
        Matcher matcher = Period.PATTERN.matcher(billingPeriod);
        if (matcher.matches()) {
            int signStart = matcher.start(1);
            int signEnd = matcher.end(1);
            int sign;
            // Group 1 is the optional sign, and only a single '-' makes every unit negative.
            // Anything else, including an absent group whose start is -1, keeps the units
            // positive.
            if (signStart >= 0 && signEnd == signStart + 1 && billingPeriod.charAt(signStart) == '-') {
                sign = -1;
            } else {
                sign = 1;
            }
            int yearStart = matcher.start(2);
            int yearEnd = matcher.end(2);
            int monthStart = matcher.start(3);
            int monthEnd = matcher.end(3);
            int weekStart = matcher.start(4);
            int weekEnd = matcher.end(4);
            int dayStart = matcher.start(5);
            int dayEnd = matcher.end(5);
            // matcher.start returns -1 for a group that did not take part, so at least one unit is
            // required; a bare "P" fails here and reaches the throw at the end.
            if (yearStart >= 0 || monthStart >= 0 || weekStart >= 0 || dayStart >= 0) {
                Period p;
                try {
                    int years = Period.parseUnit(billingPeriod, yearStart, yearEnd, sign);
                    int months = Period.parseUnit(billingPeriod, monthStart, monthEnd, sign);
                    int weeks = Period.parseUnit(billingPeriod, weekStart, weekEnd, sign);
                    // Weeks are folded into days, so "P1W" yields 7 days. addExact and
                    // multiplyExact throw ArithmeticException on int overflow, which the
                    // NumberFormatException catch does not intercept.
                    int days = Math.addExact(Period.parseUnit(billingPeriod, dayStart, dayEnd, sign),
                            Math.multiplyExact(weeks, 7));
                    if ((years | months | days) == 0) {
                        p = Period.ZERO;
                    } else {
                        p = new Period(years, months, days);
                    }
                } catch (NumberFormatException e) {
                    throw new IllegalArgumentException("Text cannot be parsed to a Period: " + billingPeriod, e);
                }

                String periodText;
                // The first matching unit wins. "P1Y" gives the singular year text, "P6M" the
                // months text with 6, and "P2W" (14 days) the weeks text with 2; anything else,
                // including day counts under 14, uses the singular week text.
                if (p.years > 1)                    periodText = getString(R.string.avatar_ai_subscribe_period_years, p.years);
                else if (p.years == 1)              periodText = getString(R.string.avatar_ai_subscribe_period_year);
                else if (p.months > 1)              periodText = getString(R.string.avatar_ai_subscribe_period_months, p.months);
                else if (p.months == 1)             periodText = getString(R.string.avatar_ai_subscribe_period_month);
                else if (p.days / 7 > 1)            periodText = getString(R.string.avatar_ai_subscribe_period_weeks, p.days / 7);
                else                                periodText = getString(R.string.avatar_ai_subscribe_period_week);

                return price + " / " + periodText;
            }
        }
        throw new IllegalArgumentException("Text cannot be parsed to a Period: " + billingPeriod);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_avatar_ai_subscribe, container, false);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        AvatarAISubscribeViewModel viewModel = this.viewModel;
        // Because it runs on every start, the purchase check repeats each time the fragment
        // becomes visible again, not only once.
        BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, cont) -> new CheckSubscribePurchasesCoroutine(viewModel).run(cont));
    }

    /**
     * Marks each plan view selected per its flag and enables the start button only while at least
     * one plan is selected; passing false for both disables it.
     */
    public final void updateSelection(boolean week, boolean year) {
        View weekView = this.vSubscribeOneWeek;
        weekView.setSelected(week);
        View yearView = this.vSubscribeOneYear;
        yearView.setSelected(year);
        AppCompatTextView startView = this.tvStart;
        startView.setEnabled(week || year);
    }

}
