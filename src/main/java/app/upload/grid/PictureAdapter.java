package app.upload.grid;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.avatar.model.AvatarAIPics;

import c.c.a.b_2;

import com.talrolor.dali.ai.artist.avatar.maker.R;
import com.ortiz.touchview.TouchImageView;

import e.p.b.h_2;

import java.util.ArrayList;

public final class PictureAdapter extends RecyclerView.d_2 {
    public ArrayList<AvatarAIPics> pictures = new ArrayList<>();

    public static final class PictureViewHolder extends RecyclerView.a0 {
        public final TouchImageView picture;
        public final View root;

        public PictureViewHolder(View view) {
            super(view);
            h_2.f(view, "view");
            this.root = view;
            View findViewById = view.findViewById(R.id.tiv_picture);
            h_2.e(findViewById, "view.findViewById(R.id.tiv_picture)");
            this.picture = (TouchImageView) findViewById;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public int a() {
        return this.pictures.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public void d(RecyclerView.a0 holder, int i2) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        h_2.f(pictureViewHolder, "holder");
        String str = this.pictures.get(i2).url;
        h_2.f(str, "url");
        b_2.d(pictureViewHolder.root.getContext()).o(str).D(pictureViewHolder.picture);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.d_2
    public RecyclerView.a0 e(ViewGroup viewGroup, int i2) {
        h_2.f(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.avatar_ai_result_pic_detail_picture_item, viewGroup, false);
        h_2.e(inflate, "view");
        return new PictureViewHolder(inflate);
    }
}
