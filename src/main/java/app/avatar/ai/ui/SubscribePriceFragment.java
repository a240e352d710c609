package app.avatar.ai.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.avatar.capture.Period;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.AvatarAISubscribeViewModelFactory;
import app.avatar.viewmodel.CheckSubscribePurchasesCoroutine;
import app.avatar.viewmodel.SubscribeViewModel;
import app.avatar.viewmodel.SubscriptionDetailsCoroutine;
import app.billing.BillingManager;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.LoadingView;

import java.util.regex.Matcher;

public final class SubscribePriceFragment extends b.o.b.x {
    public static final SubscribePriceFragment Companion = null;
    public AppCompatTextView tvStart;
    public LoadingView vLoading;
    public View vSubscribeOneWeek;
    public View vSubscribeOneYear;
    public SubscribeViewModel viewModel;
    public c.b.a.a.l.d_2 offerDetails;


    @Override
    public void c0(View view, Bundle savedInstanceState) {
        View view_subscribe1 = view.findViewById(R.id.v_subscribe1);
        view_subscribe1.setOnClickListener((new SubscribeWeekClickListener(this)));
        this.vSubscribeOneWeek = view_subscribe1;
        View view2 = view.findViewById(R.id.v_subscribe2);
        view2.setOnClickListener((new SubscribeYearClickListener(this)));
        this.vSubscribeOneYear = view2;
        View view3 = view.findViewById(R.id.tv_start);
        ((AppCompatTextView) view3).setOnClickListener((new OfferClickListener(this)));
        this.tvStart = (AppCompatTextView) view3;
        View iv_close = view.findViewById(R.id.iv_close);
        ((AppCompatImageView) iv_close).setOnClickListener(new CloseClickListener2(this));
        AppCompatImageView iv_close2 = (AppCompatImageView) iv_close;
        View v_loading = view.findViewById(R.id.v_loading);
        this.vLoading = (LoadingView) v_loading;
        AvatarAIRepository repository = MainApplication.getRepoContainer().getRepository();
        this.viewModel = new b.r.l0(this, new AvatarAISubscribeViewModelFactory(repository, BillingManager.instance))
                .a(SubscribeViewModel.class);
        SubscribeViewModel viewModel = this.viewModel;
        viewModel.productDetails.f(this.w(), new PriceObserver(this));
        SubscribeViewModel viewModel1 = this.viewModel;
        viewModel1.offerDetails.f(this.w(), new PriceObserver2(this));
        SubscribeViewModel viewModel2 = this.viewModel;
        viewModel2.proProvisioned.f(this.w(), new ResultFinishObserver(this));
        SubscribeViewModel viewModel3 = this.viewModel;
        viewModel3.loading.f(this.w(), new LoadingVisibilityObserver2(this));
        SubscribeViewModel viewModel4 = this.viewModel;
        c.f.a.c.a.f0(b.j.b.i_2.H(viewModel4), null, null, new SubscriptionDetailsCoroutine(viewModel4, null), 3, null);
    }

    public final String formatPeriodPrice(String price, String billingPeriod) {
        Period zero = Period.ZERO;
        // Split the billing period into sign, years, months, weeks and days
        Matcher matcher = Period.PATTERN.matcher(billingPeriod);
        if (matcher.matches()) {
            int signStart = matcher.start(1);
            int signEnd = matcher.end(1);
            int sign;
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
            if (yearStart >= 0 || monthStart >= 0 || weekStart >= 0 || dayStart >= 0) {
                Period p;
                try {
                    int years = Period.parseNumber(billingPeriod, yearStart, yearEnd, sign);
                    int months = Period.parseNumber(billingPeriod, monthStart, monthEnd, sign);
                    int weeks = Period.parseNumber(billingPeriod, weekStart, weekEnd, sign);
                    int days = Math.addExact(Period.parseNumber(billingPeriod, dayStart, dayEnd, sign),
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
                if (p.years > 1)                    periodText = v(R.string.avatar_ai_subscribe_period_years, p.years);
                else if (p.years == 1)              periodText = u(R.string.avatar_ai_subscribe_period_year);
                else if (p.months > 1)              periodText = v(R.string.avatar_ai_subscribe_period_months, p.months);
                else if (p.months == 1)             periodText = u(R.string.avatar_ai_subscribe_period_month);
                else if (p.days / 7 > 1)            periodText = v(R.string.avatar_ai_subscribe_period_weeks, p.days / 7);
                else                                periodText = u(R.string.avatar_ai_subscribe_period_week);

                return price + " / " + periodText;
            }
        }
        throw new IllegalArgumentException("Text cannot be parsed to a Period: " + billingPeriod);
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_avatar_ai_subscribe, container, false);
        return v;
    }

    @Override
    public void a0() {
        super.a0();
        SubscribeViewModel viewModel = this.viewModel;
        c.f.a.c.a.f0(b.j.b.i_2.H(viewModel), null, null, new CheckSubscribePurchasesCoroutine(viewModel, null), 3, null);
    }

    public final void updateSelection(boolean week, boolean year) {
        View view_subscribe1 = this.vSubscribeOneWeek;
        view_subscribe1.setSelected(week);
        View view_subscribe2 = this.vSubscribeOneYear;
        view_subscribe2.setSelected(year);
        AppCompatTextView tv_start = this.tvStart;
        tv_start.setEnabled(week || year);
    }

}
