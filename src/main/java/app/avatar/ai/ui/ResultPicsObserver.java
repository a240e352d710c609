package app.avatar.ai.ui;

import app.avatar.model.AvatarAIPics;
import app.avatar.model.AvatarAITaskPics;
import app.upload.grid.PackListAdapter;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIResultPackListActivity;

import java.util.List;

public final class ResultPicsObserver implements b.r.y {
        public final AvatarAIResultPackListActivity activity;

        public ResultPicsObserver(AvatarAIResultPackListActivity owner) {
            this.activity = owner;
        }

        @Override
        public final void a(Object value) {
            AvatarAIResultPackListActivity activity = this.activity;
            AvatarAITaskPics taskPics = (AvatarAITaskPics) value;

            AvatarAIResultPackListActivity resultCompanion = AvatarAIResultPackListActivity.Companion;
            e.p.b.h_2.f(activity, "this$0");

            PackListAdapter adapter = activity.adapter;
            if (adapter != null) {
                List<AvatarAIPics> array = taskPics.pics;
                e.p.b.h_2.f(array, "avatarAIPics");
                List<AvatarAIPics> list = adapter.dataSet;
                list.clear();
                list.addAll(array);
                adapter.a_5.b();
                return;
            }
            e.p.b.h_2.m("_adapter");
            throw null;
        }
    }
