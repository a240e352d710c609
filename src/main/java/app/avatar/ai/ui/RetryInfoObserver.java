/*
 * Toggles the activity's check-info panel from a Boolean LiveData. True shows it with a
 * description, a retry label, a contact label and a ReloadAction bound to the repository; false
 * hides it.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import app.avatar.repo.AvatarAIRepository;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIActivity;

public final class RetryInfoObserver implements Observer {
    public final AvatarAIActivity activity;
    public final AvatarAIRepository repository;

    public RetryInfoObserver(AvatarAIActivity activity, AvatarAIRepository repository) {
        this.activity = activity;
        this.repository = repository;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarAIActivity activity = this.activity;
        AvatarAIRepository repository = this.repository;
        Boolean show = (Boolean) obj;
        // Unboxing the Boolean means a null value throws NullPointerException here, so the
        // LiveData must hold true or false.
        if (show) {
            String description = activity.getString(R.string.avatar_ai_check_out_retry_info_view_desc);
            String retryText = activity.getString(R.string.retry);
            String contactText = activity.getString(R.string.avatar_ai_contact_us_info);
            activity.showCheckInfo(true, description, retryText, contactText, new ReloadAction(repository));
        } else {
            // Hiding passes empty strings and a null action, so no ReloadAction is created while
            // the panel is hidden.
            activity.showCheckInfo(false, "", "", "", null);
        }
    }
}
