package app.avatar.ai.ui;

import com.talrolor.dali.ai.artist.avatar.maker.view.AvatarAIHostActivity;

public final class NoOpResultCallback implements b.a.m.b_2 {

    public static final NoOpResultCallback INSTANCE = new NoOpResultCallback();

    @Override
    public final void a(Object obj) {
        ((Boolean) obj).booleanValue();
        AvatarAIHostActivity companion = AvatarAIHostActivity.Companion;
    }
}
