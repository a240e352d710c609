package app.upload.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.ai.task.TaskItem;

import c.c.a.b_2;
import c.c.a.g_2;
import c.c.a.l.u.c.l;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.RoundedCornerImageView;

import e.p.b.h_2;

import java.util.ArrayList;
import java.util.List;

public final class HostTaskAdapter extends RecyclerView.d_2 {
    public OnHostTaskClickListener listener;
    public final List<TaskItem> items = new ArrayList();

    public interface OnHostTaskClickListener {
        void onItemClick(TaskItem taskItem);
    }

    public static final class HostTaskViewHolder extends RecyclerView.a0 {
        public final AppCompatImageView expiredIcon;
        public final RoundedCornerImageView preview;
        public final AppCompatTextView spareDay;
        public final AppCompatTextView title;

        public HostTaskViewHolder(View view) {
            super(view);
            h_2.f(view, "itemView");
            View findViewById = view.findViewById(R.id.iv_preview);
            h_2.e(findViewById, "itemView.findViewById(R.id.iv_preview)");
            this.preview = (RoundedCornerImageView) findViewById;
            View findViewById2 = view.findViewById(R.id.tv_title);
            h_2.e(findViewById2, "itemView.findViewById(R.id.tv_title)");
            this.title = (AppCompatTextView) findViewById2;
            View findViewById3 = view.findViewById(R.id.tv_spare_day);
            h_2.e(findViewById3, "itemView.findViewById(R.id.tv_spare_day)");
            this.spareDay = (AppCompatTextView) findViewById3;
            View findViewById4 = view.findViewById(R.id.iv_expired);
            h_2.e(findViewById4, "itemView.findViewById(R.id.iv_expired)");
            this.expiredIcon = (AppCompatImageView) findViewById4;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public int a() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public void d(RecyclerView.a0 holder, int i2) {
        HostTaskViewHolder hostTaskViewHolder = (HostTaskViewHolder) holder;
        h_2.f(hostTaskViewHolder, "viewHolder");
        TaskItem taskItem = (TaskItem) e.l.e_2.i(this.items, i2);
        if (taskItem != null) {
            h_2.f(taskItem, "item");
            Context context = hostTaskViewHolder.b_4.getContext();
            hostTaskViewHolder.title.setText(context.getString(R.string.avatar_ai_host_task_name, taskItem.taskNum));
            AppCompatTextView appCompatTextView = hostTaskViewHolder.spareDay;
            int i3 = taskItem.spareTime;
            String string = i3 > 0 ? i3 != 1 ? context.getString(R.string.avatar_ai_host_task_spare_time_v2_multiple, Integer.valueOf(i3)) : context.getString(R.string.avatar_ai_host_task_spare_time_v2_one) : context.getString(R.string.avatar_ai_host_task_expired);
            appCompatTextView.setText(string);
            ((g_2) ((g_2) b_2.d(context).o(taskItem.taskPreview).u(l.c_4, new c.c.a.l.u.c.i_2())).l(R.color.avatar_ai_host_task_item_place_holder)).D(hostTaskViewHolder.preview);
            hostTaskViewHolder.preview.setAlpha(taskItem.taskState == TaskItem.TaskState.Expired ? 0.3f : 1.0f);
            hostTaskViewHolder.expiredIcon.setVisibility(taskItem.taskState == TaskItem.TaskState.Expired ? 0 : 8);
            HostTaskClickListener hostTaskClickListener = new HostTaskClickListener(this, taskItem);
            h_2.f(hostTaskClickListener, "listener");
            hostTaskViewHolder.preview.setOnClickListener(hostTaskClickListener);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public RecyclerView.a0 e(ViewGroup viewGroup, int i2) {
        h_2.f(viewGroup, "container");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ui_avatar_ai_host_task_item, viewGroup, false);
        h_2.e(inflate, "itemView");
        return new HostTaskViewHolder(inflate);
    }
}
