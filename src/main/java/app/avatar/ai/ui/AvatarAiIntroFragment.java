/*
 * Shows the avatar introduction screen: it inflates the layout, hides the action bar's up arrow,
 * wires the start button and makes links in the terms text clickable. Once the view exists, it
 * obtains the activity-scoped avatar view model. It then records in shared preferences that the
 * introduction has been shown and logs a "welcome" page-flow event.
 */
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
    /**
     * Assigned in onViewCreated through the activity's ViewModelProvider, so it is the same
     * instance other fragments of this activity get when they ask for AvatarAIViewModel with this
     * factory; it is unset before then.
     */
    public AvatarAIViewModel viewModel;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_avatar_ai_introduction, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast requires the host to be an AvatarAIActivity; any other host fails here with
        // ClassCastException.
        ActionBar actionBar = ((AvatarAIActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(false);
        }
        View startButton = view.findViewById(R.id.tv_start);
        startButton.setOnClickListener(new StartClickListener(this));
        Intrinsics.checkNotNullExpressionValue(startButton, "view.findViewById<AppCom\u2026)\n            }\n        }");
        View termsView = view.findViewById(R.id.tv_terms);
        ((AppCompatTextView) termsView).setMovementMethod(LinkMovementMethod.getInstance());
        Intrinsics.checkNotNullExpressionValue(termsView, "view.findViewById<AppCom\u2026d.getInstance()\n        }");
        viewModel = new ViewModelProvider(requireActivity(), new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, MainApplication.getRepoContainer().getAvatarRepository())).get(AvatarAIViewModel.class);
        // If SharedPrefs has no preferences object yet, nothing is written or logged and the
        // method throws UninitializedPropertyAccessException below.
        SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            Intrinsics.checkNotNullExpressionValue(editor, "sharedPreferences.edit()");
            // The flag is written when the screen is displayed, not when start is tapped; apply()
            // saves it to disk asynchronously.
            editor.putBoolean("pref_avatar_ai_introduction_has_shown", true);
            editor.apply();
            AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "welcome", null, null, 6);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sharedPreferences");
        throw null;
    }
}
