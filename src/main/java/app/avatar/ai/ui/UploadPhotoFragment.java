package app.avatar.ai.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsTracker;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.PhotoListViewModel;
import app.avatar.viewmodel.PhotoListViewModelFactory;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

/**
 * Lets the user select photos to upload.
 */
public final class UploadPhotoFragment extends b.o.b.x {
    public static final UploadPhotoFragment Companion = null;
    public AvatarAIViewModel activityViewModel;
    public PhotoListViewModel uploadViewModel;
    public final b.a.m.c_2<Intent> photoPickerLauncher;

    public UploadPhotoFragment() {
        super();
        b.a.m.c_2<Intent> launcher =
        f0(new b.a.m.g.j(), new PhotoPickerResultCallback(this));
        e.p.b.h_2.e(launcher, "registerForActivityResul\u2026Fragment)\n        }\n    }");
        photoPickerLauncher = launcher;
    }

    @Override
    public View L(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        e.p.b.h_2.f(inflater, "inflater");

        View view = inflater.inflate(R.layout.fragment_avatar_ai_upload_photo, container, false);
        return view;
    }

    @Override
    public void c0(View view, Bundle savedInstanceState) {
        e.p.b.h_2.f(view, "view");

        AppCompatTextView tv_select_photo = view.findViewById(R.id.tv_select_photo);
        tv_select_photo.setOnClickListener(new SelectPhotoClickListener(this));
        e.p.b.h_2.e(tv_select_photo, "view.findViewById<AppCom\u2026)\n            }\n        }");

        b.o.b.z g0 = g0();
        AvatarAIActivity avatarActivity = null;
        if (g0 instanceof AvatarAIActivity) {
            avatarActivity = (AvatarAIActivity) g0;
        }
        if (avatarActivity != null) {
            String type = "original";
            c.f.c.z.k remoteConfig = RemoteConfigHolder.remoteConfig;
            if (remoteConfig != null) {
                LinkedHashMap defaults = c.b.b.a.a.t("collect_photo_type_ab_test", "original");
                try {
                    e.p.b.h_2.e(remoteConfig.c(defaults), "{\n                setDef\u2026aultValues)\n            }");
                } catch (Throwable ignored) {
                }
            }
            try {
                Set<String> keys = RemoteConfigHolder.keys;
                String value;
                if (keys != null ? keys.contains("collect_photo_type_ab_test") : false) {
                    c.f.c.z.k config = RemoteConfigHolder.remoteConfig;
                    if (config != null) {
                        c.f.c.z.r.m handler = config.g;
                        value = c.f.c.z.r.m.d(handler.e, "collect_photo_type_ab_test");
                        if (value != null) {
                            handler.a("collect_photo_type_ab_test", c.f.c.z.r.m.b(handler.e));
                        } else {
                            value = c.f.c.z.r.m.d(handler.f, "collect_photo_type_ab_test");
                            if (value == null) {
                                c.f.c.z.r.m.e("collect_photo_type_ab_test", "String");
                                value = "";
                            }
                        }
                    } else {
                        value = "original";
                    }
                } else {
                    value = "original";
                }
                e.p.b.h_2.e(value, "{\n            if (hasKey\u2026t\n            }\n        }");
                type = value;
            } catch (Throwable ignored) {
            }
            String tv_select_photo_desc_res_template;
            if (e.p.b.h_2.a(type, "remove_selfie")) {
                tv_select_photo_desc_res_template = v(R.string.avatar_ai_create_step_title, 1, 3);
                e.p.b.h_2.e(tv_select_photo_desc_res_template, "{\n            getString(\u2026ep_title, 1, 3)\n        }");
            } else {
                tv_select_photo_desc_res_template = v(R.string.avatar_ai_create_step_title, 2, 4);
                e.p.b.h_2.e(tv_select_photo_desc_res_template, "{\n            getString(\u2026ep_title, 2, 4)\n        }");
            }
            avatarActivity.setToolBarTitle(tv_select_photo_desc_res_template);
        }
        b.o.b.z g02 = g0();
        AvatarAIActivity avatarActivity2 = null;
        if (g02 instanceof AvatarAIActivity) {
            avatarActivity2 = (AvatarAIActivity) g02;
        }
        if (avatarActivity2 != null) {
            avatarActivity2.setStatusBarColor(Color.parseColor("#656565"));
        }

        AvatarAIRepository repoBridge = MainApplication.getRepoContainer().getRepository();
        b.o.b.z hostActivity = g0();
        e.p.b.h_2.e(hostActivity, "requireActivity()");
        this.activityViewModel = new b.r.l0(hostActivity, new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, repoBridge)).a(AvatarAIViewModel.class);

        b.o.b.z hostActivity2 = g0();
        e.p.b.h_2.e(hostActivity2, "requireActivity()");
        PhotoListViewModel photoViewModel = new b.r.l0(hostActivity2, new PhotoListViewModelFactory(repoBridge)).a(PhotoListViewModel.class);
        this.uploadViewModel = photoViewModel;

        if (photoViewModel == null) {
            e.p.b.h_2.m("viewModel");
            throw null;
        }
        // Photos already collected: go straight on to the upload screen.
        List<String> photos = (List<String>) photoViewModel.photos.d();
        if (photos != null && !photos.isEmpty()) {
            openPhotoPicker();
        }

        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "select_photo", null, null, 6);
    }

    public final void openPhotoPicker() {
        AvatarAIUploadMorePhotosActivity uploadCompanion = AvatarAIUploadMorePhotosActivity.Companion;
        b.o.b.z context = g0();
        e.p.b.h_2.e(context, "requireActivity()");
        e.p.b.h_2.f(context, "context");
        Intent intent = new Intent(context, AvatarAIUploadMorePhotosActivity.class);
        photoPickerLauncher.a(intent, null);
    }
}
