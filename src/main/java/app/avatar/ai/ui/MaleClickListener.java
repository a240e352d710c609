/*
 * Selects the male option on the gender screen. It marks the option, records Gender.Male and
 * confirms the choice.
 */
package app.avatar.ai.ui;

import android.view.View;

import app.avatar.ai.state.AvatarAiViewModel.Gender;

public final class MaleClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public MaleClickListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        // Only the first of the three flags is true, so only the male choice is marked as
        // selected.
        fragment.setGenderSelection(true, false, false);
        fragment.gender = Gender.Male;
        fragment.confirmGender();
    }
}
