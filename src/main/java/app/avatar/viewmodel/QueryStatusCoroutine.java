package app.avatar.viewmodel;

import android.content.SharedPreferences;

import app.avatar.ai.task.CameraStep;
import app.avatar.capture.OneShot;
import app.prefs.SharedPrefs;

import java.util.Objects;

@e.n.k.a.e_2(c = "com.talrolor.dali.ai.artist.avatar.maker.viewmodel.AvatarAIViewModel$queryStatus$1", f = "AvatarAIViewModel.kt", l = {}, m = "invokeSuspend")
public final class QueryStatusCoroutine extends e.n.k.a.h_2 implements e.p.a.p {
    public final AvatarAIViewModel this$0;

    public QueryStatusCoroutine(AvatarAIViewModel avatarAIViewModel, e.n.d_2<? super QueryStatusCoroutine> continuation) {
        super(2, (e.n.d_2) continuation);
        this.this$0 = avatarAIViewModel;
    }

    @Override
    public final e.n.d_2<e.k> d(Object o, e.n.d_2<?> continuation) {
        return (e.n.d_2<e.k>) (e.n.d_2) new QueryStatusCoroutine(this.this$0, (e.n.d_2) continuation);
    }

    @Override
    public Object h(Object o, Object o1) {
        return ((QueryStatusCoroutine) d((f.a.c0) o, (e.n.d_2) o1)).l(e.k.a);
    }

    @Override
    public final Object l(Object o) {
        c.f.a.c.a.M0(o);
        Objects.requireNonNull(this.this$0.spManager);
        SharedPreferences sharedPreferences = SharedPrefs.sharedPreferences;
        if (sharedPreferences == null) {
            e.p.b.h_2.m("sharedPreferences");
            throw null;
        }
        if (!sharedPreferences.getBoolean("pref_avatar_ai_introduction_has_shown", false)) {
            this.this$0.mutableTaskState.l(new OneShot<>(CameraStep.Ready.INSTANCE));
        } else {
            this.this$0.mutableTaskState.l(new OneShot<>(CameraStep.Capturing.INSTANCE));
        }
        return e.k.a;
    }
}
