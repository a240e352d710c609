/*
 * Replaces the result-pack adapter's whole data set with the pics of each observed task result,
 * then redraws the entire list.
 */
package app.avatar.ai.ui;

import androidx.lifecycle.Observer;

import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITaskPics;
import app.upload.grid.PackListAdapter;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ResultPicsObserver implements Observer {
        public final AvatarAIResultPackListActivity activity;

        public ResultPicsObserver(AvatarAIResultPackListActivity owner) {
            this.activity = owner;
        }

        @Override
        public final void onChanged(Object value) {
            AvatarAIResultPackListActivity activity = this.activity;
            AvatarAITaskPics taskPics = (AvatarAITaskPics) value;

            Intrinsics.checkNotNullParameter(activity, "this$0");

            // The adapter must be set before the first value arrives, or an uninitialized-property
            // exception is thrown.
            PackListAdapter adapter = activity.adapter;
            if (adapter != null) {
                // A null task result throws a NullPointerException here. A null pics list fails
                // the check on the next line.
                List<AvatarAIPics> pics = taskPics.pics;
                Intrinsics.checkNotNullParameter(pics, "avatarAIPics");
                List<AvatarAIPics> dataSet = adapter.dataSet;
                // Clearing before addAll makes the list match the new pics exactly. Example: 5 old
                // items and 3 new ones leave exactly 3, with no merging.
                dataSet.clear();
                dataSet.addAll(pics);
                // No diff is computed, so every visible row is rebound.
                adapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_adapter");
            throw null;
        }
    }
