/*
 * Selects the female option on the gender screen. It marks the option, records Gender.Female and
 * confirms the choice.
 */
package app.avatar.ai.ui;

import android.view.View;

import app.avatar.ai.state.AvatarAiViewModel.Gender;

public final class FemaleClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public FemaleClickListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        fragment.setGenderSelection(false, true, false);
        // The field is set before confirmGender() is called, so that call sees the new choice.
        fragment.gender = Gender.Female;
        fragment.confirmGender();
    }
}
