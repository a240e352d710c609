/*
 * Selects the "others" option on the gender screen. It marks the option, records Gender.Others and
 * confirms the choice.
 */
package app.avatar.ai.ui;

import android.view.View;

import app.avatar.ai.state.AvatarAiViewModel.Gender;

public final class OthersClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public OthersClickListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        // The third flag is true here. The male and female listeners make the same call with the
        // first or second flag set instead.
        fragment.setGenderSelection(false, false, true);
        fragment.gender = Gender.Others;
        fragment.confirmGender();
    }
}
