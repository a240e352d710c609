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
import com.bumptech.glide.RequestBuilder;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PackListAdapter extends RecyclerView.Adapter {
    public ArrayList<AvatarAIPics> dataSet = new ArrayList<>();
    public PackSelectionListener listener;
    public boolean selectionMode;
    public ArrayList<AvatarAIPics> selectedItems = new ArrayList<>();

    public interface PackSelectionListener {
        void onItemSelect(AvatarAIPics avatarAIPics);

        void onPositionClick(int i2);
    }

    public static final class PackViewHolder extends RecyclerView.ViewHolder {
        public final ImageView selectCheckBox;
        public final ImageView selectPhoto;
        public final View view;

        public PackViewHolder(View view2) {
            super(view2);
            Intrinsics.checkNotNullParameter(view2, "view");
            this.view = view2;
            this.selectPhoto = (ImageView) view2.findViewById(R.id.iv_photo);
            this.selectCheckBox = (ImageView) view2.findViewById(R.id.iv_select_check_box);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.dataSet.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        PackViewHolder packViewHolder = (PackViewHolder) holder;
        Intrinsics.checkNotNullParameter(packViewHolder, "holder");
        Object obj = this.dataSet.get(i2);
        Intrinsics.checkNotNullExpressionValue(obj, "dataSet[position]");
        AvatarAIPics avatarAIPics = (AvatarAIPics) obj;
        String str = avatarAIPics.url;
        PackItemClickAction packItemClickAction = new PackItemClickAction(this, avatarAIPics, i2);
        boolean z = this.selectionMode;
        boolean contains = this.selectedItems.contains(avatarAIPics);
        Intrinsics.checkNotNullParameter(str, "uri");
        Intrinsics.checkNotNullParameter(packItemClickAction, "onClick");
        ((RequestBuilder) Glide.with(packViewHolder.view.getContext()).load(str).placeholder(new ColorDrawable(Color.parseColor("#303030")))).into(packViewHolder.selectPhoto);
        packViewHolder.view.setOnClickListener(new FunctionClickListener(packItemClickAction));
        packViewHolder.selectCheckBox.setVisibility(z ? 0 : 8);
        packViewHolder.selectCheckBox.setSelected(contains);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.avatar_ai_result_pack_list_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PackViewHolder(inflate);
    }
}
