/*
 * Drives the photo-selection step of the avatar creation flow. The constructor registers the
 * activity-result launcher. onViewCreated wires the select button, sets the toolbar title from the
 * "collect_photo_type_ab_test" Remote Config key when hosted by AvatarAIActivity, and sets the
 * status bar color. It then obtains both view models scoped to the host activity and opens the
 * upload-more-photos screen at once if photos are already listed. openPhotoPicker is the only way
 * that screen is launched, from the button or from onViewCreated. Its result goes to
 * ResultCodeObserver.
 */
package app.avatar.ai.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelProvider;

import app.analytics.AnalyticsTracker;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.PhotoListViewModel;
import app.avatar.viewmodel.PhotoListViewModelFactory;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;
import app.util.MapUtils;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import kotlin.jvm.internal.Intrinsics;

/**
 * Lets the user select photos to upload.
 */
public final class UploadPhotoFragment extends Fragment {
    /**
     * This view model is scoped to the activity, so other fragments in the same activity share it.
     * It is assigned in onViewCreated and is null until then.
     */
    public AvatarAIViewModel activityViewModel;
    /**
     * This field is also set in onViewCreated and shares its instance with anything else asking
     * the same activity for PhotoListViewModel.
     */
    public PhotoListViewModel uploadViewModel;
    public final ActivityResultLauncher<Intent> photoPickerLauncher;

    public UploadPhotoFragment() {
        super();
        // Registering in the constructor satisfies the rule that results are registered before the
        // fragment is created. Registering later throws IllegalStateException.
        ActivityResultLauncher<Intent> launcher =
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultCodeObserver(this));
        Intrinsics.checkNotNullExpressionValue(launcher, "registerForActivityResul\u2026Fragment)\n        }\n    }");
        photoPickerLauncher = launcher;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_avatar_ai_upload_photo, container, false);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");

        AppCompatTextView selectPhotoView = view.findViewById(R.id.tv_select_photo);
        selectPhotoView.setOnClickListener(new SelectPhotoClickListener(this));
        Intrinsics.checkNotNullExpressionValue(selectPhotoView, "view.findViewById<AppCom\u2026)\n            }\n        }");

        FragmentActivity activity = requireActivity();
        AvatarAIActivity avatarActivity = null;
        // Any host that is not an AvatarAIActivity skips the title setup.
        if (activity instanceof AvatarAIActivity) {
            avatarActivity = (AvatarAIActivity) activity;
        }
        if (avatarActivity != null) {
            // "original" is the fallback for every path that cannot read the config value.
            String collectPhotoType = "original";
            FirebaseRemoteConfig remoteConfig = RemoteConfigHolder.remoteConfig;
            if (remoteConfig != null) {
                // The local default is set for the key so the config has a value even before a
                // fetch. Any exception from scheduling it is swallowed.
                LinkedHashMap defaults = MapUtils.linkedMapOf("collect_photo_type_ab_test", "original");
                try {
                    Intrinsics.checkNotNullExpressionValue(remoteConfig.setDefaultsAsync(defaults), "{\n                setDef\u2026aultValues)\n            }");
                } catch (Throwable ignored) {
                }
            }
            try {
                Set<String> keys = RemoteConfigHolder.activeKeys;
                String value;
                // The config is read only when the key is among RemoteConfigHolder.activeKeys.
                // Otherwise the value is "original" and Remote Config is not consulted.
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
                collectPhotoType = value;
            } catch (Throwable ignored) {
            }
            String title;
            // Example: "remove_selfie" passes 1 and 3 as the title's format arguments. "original",
            // or any other value, passes 2 and 4.
            if (Intrinsics.areEqual(collectPhotoType, "remove_selfie")) {
                title = getString(R.string.avatar_ai_create_step_title, 1, 3);
                Intrinsics.checkNotNullExpressionValue(title, "{\n            getString(\u2026ep_title, 1, 3)\n        }");
            } else {
                title = getString(R.string.avatar_ai_create_step_title, 2, 4);
                Intrinsics.checkNotNullExpressionValue(title, "{\n            getString(\u2026ep_title, 2, 4)\n        }");
            }
            avatarActivity.setToolBarTitle(title);
        }
        // The host is checked again separately, so the status bar color is set for any
        // AvatarAIActivity host whatever the title logic did.
        FragmentActivity activity2 = requireActivity();
        AvatarAIActivity avatarActivity2 = null;
        if (activity2 instanceof AvatarAIActivity) {
            avatarActivity2 = (AvatarAIActivity) activity2;
        }
        if (avatarActivity2 != null) {
            avatarActivity2.setStatusBarColor(Color.parseColor("#656565"));
        }

        // One repository instance is handed to both view-model factories.
        AvatarAIRepository repository = MainApplication.getRepoContainer().getAvatarRepository();
        FragmentActivity hostActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(hostActivity, "requireActivity()");
        // The factory is used only when the activity does not already hold an AvatarAIViewModel.
        // An existing instance is returned as is.
        this.activityViewModel = new ViewModelProvider(hostActivity, new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, repository)).get(AvatarAIViewModel.class);

        FragmentActivity hostActivity2 = requireActivity();
        Intrinsics.checkNotNullExpressionValue(hostActivity2, "requireActivity()");
        PhotoListViewModel photoViewModel = new ViewModelProvider(hostActivity2, new PhotoListViewModelFactory(repository)).get(PhotoListViewModel.class);
        this.uploadViewModel = photoViewModel;

        if (photoViewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        // Photos already collected: go straight on to the upload screen.
        List<String> photos = photoViewModel.photos.getValue();
        // A null or empty list keeps the user on this screen.
        if (photos != null && !photos.isEmpty()) {
            // Because this runs from onViewCreated, recreating the view while photos exist
            // launches the screen again.
            openPhotoPicker();
        }

        // The page event is logged on every view creation, including recreations.
        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "select_photo", null, null, 6);
    }

    public final void openPhotoPicker() {
        // requireActivity() throws IllegalStateException if the fragment is not attached. Callers
        // should only use this method while the view exists.
        FragmentActivity context = requireActivity();
        Intrinsics.checkNotNullExpressionValue(context, "requireActivity()");
        Intrinsics.checkNotNullParameter(context, "context");
        Intent intent = new Intent(context, AvatarAIUploadMorePhotosActivity.class);
        // Launches with no activity options. The result is delivered to the ResultCodeObserver
        // registered in the constructor.
        photoPickerLauncher.launch(intent, null);
    }
}
