/*
 * Shows the photo-preparation screen: it enables the up arrow, wires the get-photos button to a
 * camera-permission flow and picks the description text from a remote-config A/B value. It also
 * clears the activity's navigation click listener, sets the status bar color and obtains the
 * shared avatar view model. It then resets the avatar repository to idle and logs a "request"
 * page-flow event. The permission launcher is created in the constructor, so it exists before the
 * view is built.
 */
package app.avatar.ai.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;
import app.util.MapUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.Set;

public final class AvatarAiPrepareFragment extends Fragment {
    public AvatarAIViewModel viewModel;
    /**
     * registerForActivityResult must be called before the fragment reaches STARTED, which is why
     * this is done in the constructor; the grant or denial goes to CameraPermissionListener.
     */
    public final ActivityResultLauncher<String> cameraPermissionLauncher;

    public AvatarAiPrepareFragment() {
        ActivityResultLauncher<String> launcher = registerForActivityResult(new ActivityResultContracts.RequestPermission(), new CameraPermissionListener(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026  .show()\n        }\n    }");
        this.cameraPermissionLauncher = launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        return inflater.inflate(R.layout.fragment_avatar_ai_prepare, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        ActionBar actionBar = ((AvatarAIActivity) requireActivity()).getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        View getPhotosButton = view.findViewById(R.id.get_photos_btn);
        ((LinearLayout) getPhotosButton).setOnClickListener(new PhotoPermissionClickListener(this));
        Intrinsics.checkNotNullExpressionValue(getPhotosButton, "view.findViewById<Linear\u2026}\n            }\n        }");
        View descView = view.findViewById(R.id.desc);
        TextView descTextView = (AppCompatTextView) descView;
        // Starts as "original", so any failure in the remote-config reads below leaves the
        // standard description.
        String variant = "original";
        FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
        if (remoteConfig != null) {
            // Registers "original" as the default for the A/B key; setDefaultsAsync returns at
            // once, and any exception it throws is swallowed.
            LinkedHashMap defaults = MapUtils.linkedMapOf("collect_photo_type_ab_test", "original");
            try {
                Intrinsics.checkNotNullExpressionValue(remoteConfig.setDefaultsAsync(defaults), "{\n                setDef\u2026aultValues)\n            }");
            } catch (Throwable ignored) {
                // remote config is optional; the default value is used
            }
        }
        try {
            Set<String> configKeys = RemoteConfigHolder.activeKeys;
            String value;
            // The remote value is read only when the key is listed in
            // RemoteConfigHolder.activeKeys; a null key set, a missing key or a null config all
            // give "original".
            if (configKeys != null ? configKeys.contains("collect_photo_type_ab_test") : false) {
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
        } catch (Throwable ignored) {
            // remote config is optional; the default value is used
        }
        // Only the exact value "remove_selfie" selects the alternative text; "original" or any
        // unknown variant shows avatar_ai_prepare_desc.
        descTextView.setText(getString(Intrinsics.areEqual(variant, "remove_selfie") ? R.string.avatar_ai_prepare_desc_type_remove_selfie : R.string.avatar_ai_prepare_desc));
        Intrinsics.checkNotNullExpressionValue(descView, "view.findViewById<AppCom\u2026DescStringId())\n        }");
        FragmentActivity activity = requireActivity();
        // These lookups skip the call when the host is not an AvatarAIActivity, whereas the cast
        // near the top of this method would already have thrown in that case.
        AvatarAIActivity avatarAIActivity = activity instanceof AvatarAIActivity ? (AvatarAIActivity) activity : null;
        if (avatarAIActivity != null) {
            avatarAIActivity.setNavigationClickListener(null);
        }
        FragmentActivity activity2 = requireActivity();
        AvatarAIActivity avatarAIActivity2 = activity2 instanceof AvatarAIActivity ? (AvatarAIActivity) activity2 : null;
        if (avatarAIActivity2 != null) {
            avatarAIActivity2.setStatusBarColor(Color.parseColor("#656565"));
        }
        // Same activity scope and factory as the introduction screen, so both fragments share one
        // AvatarAIViewModel while the activity lives.
        this.viewModel = new ViewModelProvider(requireActivity(), new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, MainApplication.getRepoContainer().getAvatarRepository())).get(AvatarAIViewModel.class);
        // Resets the avatar repository to idle every time this view is created.
        MainApplication.getRepoContainer().getAvatarRepository().setStateIdle();
        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "request", null, null, 6);
    }
}
