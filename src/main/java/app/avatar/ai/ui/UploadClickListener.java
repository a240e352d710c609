package app.avatar.ai.ui;

import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import app.avatar.viewmodel.AvatarAIPhotoSelectViewModel;
import app.avatar.viewmodel.DetectFacesCoroutine;
import app.remoteconfig.RemoteConfigHolder;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIUploadMorePhotosActivity;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

public final class UploadClickListener implements View.OnClickListener {
    public final AvatarAIUploadMorePhotosActivity activity;
    public UploadClickListener(AvatarAIUploadMorePhotosActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(View view) {
        AvatarAIUploadMorePhotosActivity activity = this.activity;
        AvatarAIUploadMorePhotosActivity companion = AvatarAIUploadMorePhotosActivity.Companion;
        List photos = (List)activity.viewModel.photos.d();
        int photosSize = photos != null ? photos.size() : 0;

        int message;

        if (photosSize < activity.getMinPhotoCount())
        {
            String collectPhotoType = "original";
            c.f.c.z.k remoteConfig = RemoteConfigHolder.remoteConfig;

            if (remoteConfig != null)
            {
                LinkedHashMap defaultValues = c.b.b.a.a.t("collect_photo_type_ab_test", "original");

                try
                {
                    remoteConfig.c(defaultValues);
                }
                catch (Throwable consumed)
                {
                }
            }

            // Read the A/B test value, falling back to "original" when the key is unknown
            try
            {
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
                collectPhotoType = value;
            } catch (Throwable consumed) {}

            message = "remove_selfie".equals(collectPhotoType)
                    ? R.string.avatar_ai_upload_more_photos_type_remove_selfie_too_less_toast
                    : R.string.avatar_ai_upload_more_photos_too_less_toast;
        } else if (photosSize > 20) {
            message = R.string.avatar_ai_upload_more_photos_too_much_toast;
        } else {
            AnalyticsTracker.logCreateFlow$default(AnalyticsTracker.INSTANCE, "ck_face", null, null, 6);
            AvatarAIPhotoSelectViewModel viewModel = activity.viewModel;

            c.f.a.c.a.f0(b.j.b.i_2.H(viewModel), null, null, new DetectFacesCoroutine(viewModel, null), 3, null);
            return;
        }

        Toast.makeText(activity, message, Toast.LENGTH_SHORT).show();
    }
}
