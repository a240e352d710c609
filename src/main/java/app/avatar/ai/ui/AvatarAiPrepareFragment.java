package app.avatar.ai.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIViewModel;
import app.avatar.viewmodel.AvatarAIRecordViewModelFactory;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;

import com.talrolor.dali.ai.artist.avatar.maker.MainApplication;
import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

import java.util.LinkedHashMap;
import java.util.Set;

public final class AvatarAiPrepareFragment extends b.o.b.x {
    public static final AvatarAiPrepareFragment Companion = null;
    public AvatarAIViewModel viewModel;
    public final b.a.m.c_2<String> photoPickerLauncher;

    public AvatarAiPrepareFragment() {
        b.a.m.c_2<String> f0 = f0(new b.a.m.g.i_2(), new PhotoPermissionListener(this));
        e.p.b.h_2.e(f0, "registerForActivityResul\u2026  .show()\n        }\n    }");
        this.photoPickerLauncher = f0;
    }

    @Override // b.o.b.x
    public View L(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.p.b.h_2.f(layoutInflater, "inflater");
        return layoutInflater.inflate(R.layout.fragment_avatar_ai_prepare, viewGroup, false);
    }

    @Override // b.o.b.x
    public void c0(View view, Bundle bundle) {
        e.p.b.h_2.f(view, "view");
        b.b.c.a actionBar = ((AvatarAIActivity) g0()).E();
        if (actionBar != null) {
            actionBar.m(true);
        }
        View getPhotosButton = view.findViewById(R.id.get_photos_btn);
        ((LinearLayout) getPhotosButton).setOnClickListener(new GetPhotosClickListener(this));
        e.p.b.h_2.e(getPhotosButton, "view.findViewById<Linear\u2026}\n            }\n        }");
        View findViewById = view.findViewById(R.id.desc);
        TextView appCompatTextView = (AppCompatTextView) findViewById;
        String string = "original";
        c.f.c.z.k remoteConfig = RemoteConfigHolder.remoteConfig;
        if (remoteConfig != null) {
            LinkedHashMap defaults = c.b.b.a.a.t("collect_photo_type_ab_test", "original");
            try {
                e.p.b.h_2.e(remoteConfig.c(defaults), "{\n                setDef\u2026aultValues)\n            }");
            } catch (Throwable ignored) {
                // remote config is optional; the default value is used
            }
        }
        try {
            Set<String> configKeys = RemoteConfigHolder.configKeys;
            String value;
            if (configKeys != null ? configKeys.contains("collect_photo_type_ab_test") : false) {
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
            string = value;
        } catch (Throwable ignored) {
            // remote config is optional; the default value is used
        }
        appCompatTextView.setText(u(e.p.b.h_2.a(string, "remove_selfie") ? R.string.avatar_ai_prepare_desc_type_remove_selfie : R.string.avatar_ai_prepare_desc));
        e.p.b.h_2.e(findViewById, "view.findViewById<AppCom\u2026DescStringId())\n        }");
        b.o.b.z g02 = g0();
        AvatarAIActivity avatarAIActivity2 = g02 instanceof AvatarAIActivity ? (AvatarAIActivity) g02 : null;
        if (avatarAIActivity2 != null) {
            avatarAIActivity2.setNavigationClickListener(null);
        }
        b.o.b.z g03 = g0();
        AvatarAIActivity avatarAIActivity3 = g03 instanceof AvatarAIActivity ? (AvatarAIActivity) g03 : null;
        if (avatarAIActivity3 != null) {
            avatarAIActivity3.setToolbarColor(Color.parseColor("#656565"));
        }
        this.viewModel = (AvatarAIViewModel) new b.r.l0(g0(), new AvatarAIRecordViewModelFactory(SharedPrefs.INSTANCE, MainApplication.getRepoContainer().getAvatarAIRepository())).a(AvatarAIViewModel.class);
        MainApplication.getRepoContainer().getAvatarAIRepository().setStateIdle();
        AnalyticsTracker.logPageFlow(AnalyticsTracker.INSTANCE, "request", null, null, 6);
    }
}
