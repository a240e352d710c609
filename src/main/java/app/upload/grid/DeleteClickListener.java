package app.upload.grid;

import android.view.View;

import e.p.b.h_2;

public final class DeleteClickListener implements View.OnClickListener {
    public final e.p.a.a action;

    public DeleteClickListener(e.p.a.a action) {
        this.action = action;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        e.p.a.a action = this.action;
        h_2.f(action, "$onDeleteClick");
        action.a();
    }
}
