/*
 * Shows a list of host tasks, one card per TaskItem in items. Each bind sets the title from the
 * task number and a remaining-time or expired label. It loads the preview with Glide and dims the
 * preview and shows an icon for expired tasks. A tap on the preview goes through
 * HostTaskClickListener, which forwards the task to listener only if one is set at that moment.
 * Nothing here fills items; after changing it, the owner has to notify the adapter for the cards
 * to update.
 */
package app.upload.grid;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import app.avatar.ai.task.TaskItem;

import com.bumptech.glide.Glide;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.talrolor.dali.ai.artist.avatar.maker.view.widget.RoundedCornerImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class HostTaskAdapter extends RecyclerView.Adapter {
    /**
     * May stay null, in which case taps are dropped. It is read on every click, so it can be set
     * or replaced after cards are bound.
     */
    public OnHostTaskClickListener listener;
    /**
     * Backing list for the cards; getItemCount returns its size.
     */
    public final List<TaskItem> items = new ArrayList();

    public interface OnHostTaskClickListener {
        void onItemClick(TaskItem taskItem);
    }

    /**
     * Holds the four views of one card, found once when the holder is created so binding does not
     * search the layout again. A missing id fails its not-null check at creation time.
     */
    public static final class HostTaskViewHolder extends RecyclerView.ViewHolder {
        public final AppCompatImageView expiredIcon;
        public final RoundedCornerImageView preview;
        public final AppCompatTextView spareDay;
        public final AppCompatTextView title;

        public HostTaskViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "itemView");
            View previewView = view.findViewById(R.id.iv_preview);
            Intrinsics.checkNotNullExpressionValue(previewView, "itemView.findViewById(R.id.iv_preview)");
            this.preview = (RoundedCornerImageView) previewView;
            View titleView = view.findViewById(R.id.tv_title);
            Intrinsics.checkNotNullExpressionValue(titleView, "itemView.findViewById(R.id.tv_title)");
            this.title = (AppCompatTextView) titleView;
            View spareDayView = view.findViewById(R.id.tv_spare_day);
            Intrinsics.checkNotNullExpressionValue(spareDayView, "itemView.findViewById(R.id.tv_spare_day)");
            this.spareDay = (AppCompatTextView) spareDayView;
            View expiredView = view.findViewById(R.id.iv_expired);
            Intrinsics.checkNotNullExpressionValue(expiredView, "itemView.findViewById(R.id.iv_expired)");
            this.expiredIcon = (AppCompatImageView) expiredView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HostTaskViewHolder hostTaskViewHolder = (HostTaskViewHolder) holder;
        Intrinsics.checkNotNullParameter(hostTaskViewHolder, "viewHolder");
        // getOrNull yields null for an out-of-range position. The holder then keeps whatever it
        // showed before.
        TaskItem taskItem = (TaskItem) kotlin.collections.CollectionsKt.getOrNull(this.items, position);
        if (taskItem != null) {
            Intrinsics.checkNotNullParameter(taskItem, "item");
            Context context = hostTaskViewHolder.itemView.getContext();
            hostTaskViewHolder.title.setText(context.getString(R.string.avatar_ai_host_task_name, taskItem.taskNum));
            AppCompatTextView spareDayView = hostTaskViewHolder.spareDay;
            int spareDays = taskItem.spareDatTime;
            // The spare value picks the label: 0 or less gives the expired text, 1 gives the
            // singular text, and for example 5 gives the plural text formatted with 5.
            String spareDayText = spareDays > 0 ? spareDays != 1 ? context.getString(R.string.avatar_ai_host_task_spare_time_v2_multiple, Integer.valueOf(spareDays)) : context.getString(R.string.avatar_ai_host_task_spare_time_v2_one) : context.getString(R.string.avatar_ai_host_task_expired);
            spareDayView.setText(spareDayText);
            // The placeholder colour fills the preview until the image loads.
            Glide.with(context).load(taskItem.taskPreview).centerCrop().placeholder(R.color.avatar_ai_host_task_item_place_holder).into(hostTaskViewHolder.preview);
            // Dimming and the icon follow taskState, while the label follows the spare value. A
            // task with a spare value of 0 whose state is not Expired therefore shows the expired
            // text at full opacity with no icon.
            hostTaskViewHolder.preview.setAlpha(taskItem.taskState == TaskItem.TaskState.Expired ? 0.3f : 1.0f);
            hostTaskViewHolder.expiredIcon.setVisibility(taskItem.taskState == TaskItem.TaskState.Expired ? View.VISIBLE : View.GONE);
            // A new listener on each bind captures this item, so a recycled holder always reports
            // the task it currently shows.
            HostTaskClickListener hostTaskClickListener = new HostTaskClickListener(this, taskItem);
            Intrinsics.checkNotNullParameter(hostTaskClickListener, "listener");
            hostTaskViewHolder.preview.setOnClickListener(hostTaskClickListener);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        Intrinsics.checkNotNullParameter(container, "container");
        // attachToRoot is false because RecyclerView attaches item views itself.
        View itemView = LayoutInflater.from(container.getContext()).inflate(R.layout.ui_avatar_ai_host_task_item, container, false);
        Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
        return new HostTaskViewHolder(itemView);
    }
}
