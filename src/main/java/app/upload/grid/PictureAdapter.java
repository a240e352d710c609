/*
 * Shows full-size result pictures, one per entry in pictures, each in a TouchImageView that lets
 * the user zoom. Binding loads the entry's url into that view with Glide and no placeholder.
 * Nothing here fills pictures, so the owner must change the list and notify the adapter itself.
 */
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
    /**
     * Backing list; getItemCount returns its size.
     */
    public ArrayList<AvatarAIPics> pictures = new ArrayList<>();

    public static final class PictureViewHolder extends RecyclerView.ViewHolder {
        public final TouchImageView picture;
        /**
         * The inflated item root, kept so binding can get a context for Glide.
         */
        public final View root;

        public PictureViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, "view");
            this.root = view;
            // A layout without this id fails the not-null check when the holder is created.
            View pictureView = view.findViewById(R.id.tiv_picture);
            Intrinsics.checkNotNullExpressionValue(pictureView, "view.findViewById(R.id.tiv_picture)");
            this.picture = (TouchImageView) pictureView;
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public int getItemCount() {
        return this.pictures.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PictureViewHolder pictureViewHolder = (PictureViewHolder) holder;
        Intrinsics.checkNotNullParameter(pictureViewHolder, "holder");
        // get throws for an out-of-range position, and a null url fails the check on the next
        // line.
        String url = this.pictures.get(position).url;
        Intrinsics.checkNotNullParameter(url, "url");
        // Glide ties the load to this context.
        Glide.with(pictureViewHolder.root.getContext()).load(url).into(pictureViewHolder.picture);
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.avatar_ai_result_pic_detail_picture_item, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        return new PictureViewHolder(view);
    }
}
