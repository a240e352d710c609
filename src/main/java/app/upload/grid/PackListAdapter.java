/*
 * Grid of result pictures from dataSet with an optional selection mode. Each bind loads the
 * picture with Glide and wires clicks through FunctionClickListener to a PackItemClickAction. It
 * shows the check box only in selection mode, marked when the picture is in selectedItems.
 * selectionMode and selectedItems are changed from outside, for example by PackListObserver, and
 * reach the screen only on the next bind, so the adapter must be notified after changing them.
 */
package app.upload.grid;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.model.AvatarAIPics;

import com.bumptech.glide.Glide;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PackListAdapter extends RecyclerView.Adapter {
    /**
     * Pictures to show; getItemCount returns its size.
     */
    public ArrayList<AvatarAIPics> dataSet = new ArrayList<>();
    public PackSelectionListener listener;
    /**
     * When true, check boxes are shown and taps select pictures instead of reporting their
     * position.
     */
    public boolean selectionMode;
    /**
     * Checked with contains, so whether a picture counts as selected depends on AvatarAIPics
     * equality.
     */
    public ArrayList<AvatarAIPics> selectedItems = new ArrayList<>();

    public interface PackSelectionListener {
        void onItemSelect(AvatarAIPics avatarAIPics);

        void onPositionClick(int position);
    }

    public static final class PackViewHolder extends RecyclerView.ViewHolder {
        public final ImageView selectCheckBox;
        public final ImageView selectPhoto;
        public final View view;

        public PackViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.view = view;
            // These lookups are not null-checked. A layout without these ids leaves null views
            // that fail only at bind time.
            this.selectPhoto = (ImageView) view.findViewById(R.id.iv_photo);
            this.selectCheckBox = (ImageView) view.findViewById(R.id.iv_select_check_box);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PackViewHolder packViewHolder = (PackViewHolder) holder;
        Intrinsics.checkNotNullParameter(packViewHolder, "holder");
        // get throws for an out-of-range position.
        Object obj = this.dataSet.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "dataSet[position]");
        AvatarAIPics avatarAIPics = (AvatarAIPics) obj;
        String url = avatarAIPics.url;
        PackItemClickAction packItemClickAction = new PackItemClickAction(this, avatarAIPics, position);
        boolean inSelectionMode = this.selectionMode;
        boolean selected = this.selectedItems.contains(avatarAIPics);
        Intrinsics.checkNotNullParameter(url, "uri");
        Intrinsics.checkNotNullParameter(packItemClickAction, "onClick");
        // The dark grey colour drawable is shown in the photo view while the image loads.
        Glide.with(packViewHolder.view.getContext()).load(url).placeholder(new ColorDrawable(Color.parseColor("#303030"))).into(packViewHolder.selectPhoto);
        // A fresh action on each bind holds this picture and position, so recycled holders never
        // report a previous item.
        packViewHolder.view.setOnClickListener(new FunctionClickListener(packItemClickAction));
        // Visibility and selected state are set on every bind, so a recycled holder never keeps a
        // previous item's check state.
        packViewHolder.selectCheckBox.setVisibility(inSelectionMode ? View.VISIBLE : View.GONE);
        packViewHolder.selectCheckBox.setSelected(selected);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_ai_result_pack_list_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PackViewHolder(view);
    }
}
