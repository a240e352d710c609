package app.upload.grid;

import android.view.View;

import app.avatar.ai.task.TaskItem;

public final class HostTaskClickListener implements View.OnClickListener {
    public final HostTaskAdapter adapter;
    public final TaskItem item;

    public HostTaskClickListener(HostTaskAdapter hostTaskAdapter, TaskItem taskItem) {
        this.adapter = hostTaskAdapter;
        this.item = taskItem;
    }

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        HostTaskAdapter.OnHostTaskClickListener onHostTaskClickListener = this.adapter.listener;
        if (onHostTaskClickListener != null) {
            onHostTaskClickListener.onItemClick(this.item);
        }
    }
}
