package app.upload.grid;

import android.view.View;

import e.p.b.h_2;

public final class PlusClickListener implements View.OnClickListener {
    public final e.p.a.a action;

    public PlusClickListener(e.p.a.a action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        e.p.a.a action = this.action;
        h_2.f(action, "$onPlusButtonClick");
        action.a();
    }
}
