package app.avatar.ai.ui;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.prefs.SharedPrefs;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import kotlin.jvm.internal.Intrinsics;

public final class AvatarAiIntroFragment extends Fragment {
    public static final AvatarAiIntroFragment Companion = null;
    public AvatarAIViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_avatar_ai_introduction, viewGroup, false);
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActionBar actionBar = ((AvatarAIActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        View findViewById = view.findViewById(R.id.tv_start);
        ((AppCompatTextView) findViewById).setOnClickListener(new StartClickListener(this));
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById<AppCom\u2026)\n            }\n        }");
        View findViewById2 = view.findViewById(R.id.tv_terms);
        ((AppCompatTextView) findViewById2).setMovementMethod(LinkMovementMethod.getInstance());
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById<AppCom\u2026d.getInstance()\n        }");
        viewModel = (AvatarAIViewModel) new ViewModelProvider(requireActivity(), new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, MainApplication.getRepoContainer().getAvatarRepository())).get(AvatarAIViewModel.class);
        SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(edit, "sharedPreferences.edit()");
            edit.putBoolean("pref_avatar_ai_introduction_has_shown", true);
            edit.apply();
            AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "welcome", null, null, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
}
