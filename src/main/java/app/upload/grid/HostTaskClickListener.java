/*
 * Click listener for one host task card. It reads the adapter's listener at click time, so a
 * listener set after binding still receives the tap, and a null listener drops it silently.
 */
package app.upload.grid;

import android.view.View;

import app.avatar.ai.task.TaskItem;

public final class HostTaskClickListener implements View.OnClickListener {
    public final HostTaskAdapter adapter;
    public final TaskItem item;

    public HostTaskClickListener(HostTaskAdapter adapter, TaskItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HostTaskAdapter.OnHostTaskClickListener onHostTaskClickListener = this.adapter.listener;
        if (onHostTaskClickListener != null) {
            onHostTaskClickListener.onItemClick(this.item);
        }
    }
}
