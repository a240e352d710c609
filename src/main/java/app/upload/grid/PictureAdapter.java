package app.upload.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.model.AvatarAIPics;

import com.bumptech.glide.Glide;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.ortiz.touchview.TouchImageView;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class PictureAdapter extends RecyclerView.Adapter {
    public ArrayList<AvatarAIPics> pictures = new ArrayList<>();

    public static final class PictureViewHolder extends RecyclerView.ViewHolder {
        public final TouchImageView picture;
        public final View root;

        public PictureViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.root = view;
            View findViewById = view.findViewById(R.id.tiv_picture);
            Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.tiv_picture)");
            this.picture = (TouchImageView) findViewById;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.pictures.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i2) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        Intrinsics.checkNotNullParameter(pictureViewHolder, "holder");
        String str = this.pictures.get(i2).url;
        Intrinsics.checkNotNullParameter(str, "url");
        Glide.with(pictureViewHolder.root.getContext()).load(str).into(pictureViewHolder.picture);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i2) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.avatar_ai_result_pic_detail_picture_item, viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return new PictureViewHolder(inflate);
    }
}
