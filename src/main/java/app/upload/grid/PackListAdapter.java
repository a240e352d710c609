package app.upload.grid;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.model.AvatarAIPics;

import c.c.a.b_2;
import c.c.a.g_2;

import com.talrolor.dali.ai.artist.avatar.maker.R;

import e.p.b.h_2;

import java.util.ArrayList;

public final class PackListAdapter extends RecyclerView.d_2 {
    public ArrayList<AvatarAIPics> dataSet = new ArrayList<>();
    public PackSelectionListener listener;
    public boolean selectionMode;
    public ArrayList<AvatarAIPics> selectedItems = new ArrayList<>();

    public interface PackSelectionListener {
        void onItemSelect(AvatarAIPics avatarAIPics);

        void onPositionClick(int i2);
    }

    public static final class PackViewHolder extends RecyclerView.a0 {
        public final ImageView selectCheckBox;
        public final ImageView selectPhoto;
        public final View view;

        public PackViewHolder(View view2) {
            super(view2);
            h_2.f(view2, "view");
            this.view = view2;
            this.selectPhoto = (ImageView) view2.findViewById(R.id.iv_photo);
            this.selectCheckBox = (ImageView) view2.findViewById(R.id.iv_select_check_box);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public int a() {
        return this.dataSet.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public void d(RecyclerView.a0 holder, int i2) {
        PackViewHolder packViewHolder = (PackViewHolder) holder;
        h_2.f(packViewHolder, "holder");
        Object obj = this.dataSet.get(i2);
        h_2.e(obj, "dataSet[position]");
        AvatarAIPics avatarAIPics = (AvatarAIPics) obj;
        String str = avatarAIPics.url;
        PackItemClickAction packItemClickAction = new PackItemClickAction(this, avatarAIPics, i2);
        boolean z = this.selectionMode;
        boolean contains = this.selectedItems.contains(avatarAIPics);
        h_2.f(str, "uri");
        h_2.f(packItemClickAction, "onClick");
        ((g_2) b_2.d(packViewHolder.view.getContext()).o(str).m(new ColorDrawable(Color.parseColor("#303030")))).D(packViewHolder.selectPhoto);
        packViewHolder.view.setOnClickListener(new FunctionClickListener(packItemClickAction));
        packViewHolder.selectCheckBox.setVisibility(z ? 0 : 8);
        packViewHolder.selectCheckBox.setSelected(contains);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public RecyclerView.a0 e(ViewGroup viewGroup, int i2) {
        h_2.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.avatar_ai_result_pack_list_item, viewGroup, false);
        h_2.e(inflate, "view");
        return new PackViewHolder(inflate);
    }
}
