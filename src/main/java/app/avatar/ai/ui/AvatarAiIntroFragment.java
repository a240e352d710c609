package app.avatar.ai.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.prefs.SharedPrefs;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

public final class AvatarAiIntroFragment extends b.o.b.x {
    public static final AvatarAiIntroFragment Companion = null;
    public AvatarAIViewModel viewModel;

    @Override // b.o.b.x
    public View L(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.p.b.h_2.f(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_avatar_ai_introduction, viewGroup, false);
    }

    @Override // b.o.b.x
    public void c0(View view, Bundle bundle) {
        e.p.b.h_2.f(view, "view");
        b.b.c.a actionBar = ((AvatarAIActivity) g0()).E();
        if (actionBar != null) {
            actionBar.m(false);
        }
        View findViewById = view.findViewById(R.id.tv_start);
        ((AppCompatTextView) findViewById).setOnClickListener(new StartClickListener(this));
        e.p.b.h_2.e(findViewById, "view.findViewById<AppCom\u2026)\n            }\n        }");
        View findViewById2 = view.findViewById(R.id.tv_terms);
        ((AppCompatTextView) findViewById2).setMovementMethod(LinkMovementMethod.getInstance());
        e.p.b.h_2.e(findViewById2, "view.findViewById<AppCom\u2026d.getInstance()\n        }");
        viewModel = (AvatarAIViewModel) new b.r.l0(g0(), new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, MainApplication.getRepoContainer().getAvatarAIRepository())).a(AvatarAIViewModel.class);
        SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            e.p.b.h_2.e(edit, "sharedPreferences.edit()");
            edit.putBoolean("pref_avatar_ai_introduction_has_shown", true);
            edit.apply();
            AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "welcome", null, null, 6);
            return;
        }
        e.p.b.h_2.m("sharedPreferences");
        throw null;
    }
}
