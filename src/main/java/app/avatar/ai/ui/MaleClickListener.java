package app.avatar.ai.ui;

import android.view.View;

import app.avatar.ai.state.Gender;

public final class MaleClickListener implements View.OnClickListener {
    public final GenderFragment fragment;

    public MaleClickListener(GenderFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        GenderFragment fragment = this.fragment;
        fragment.selectGender(true, false, false);
        fragment.selectedGender = Gender.Male;
        fragment.onGenderSelected();
    }
}
