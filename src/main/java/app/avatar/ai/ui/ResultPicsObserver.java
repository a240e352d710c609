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

            AvatarAIResultPackListActivity resultCompanion = AvatarAIResultPackListActivity.Companion;
            Intrinsics.checkNotNullParameter(activity, "this$0");

            PackListAdapter adapter = activity.adapter;
            if (adapter != null) {
                List<AvatarAIPics> array = taskPics.pics;
                Intrinsics.checkNotNullParameter(array, "avatarAIPics");
                List<AvatarAIPics> list = adapter.dataSet;
                list.clear();
                list.addAll(array);
                adapter.notifyDataSetChanged();
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("_adapter");
            throw null;
        }
    }
