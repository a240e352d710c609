package app.avatar.ai.ui;

public final class ResultCallback implements b.a.m.b_2 {
    public final AvatarAICameraFragment fragment;

    public ResultCallback(AvatarAICameraFragment avatarAICameraFragment) {
        this.fragment = avatarAICameraFragment;
    }

    @Override // b.a.m.b_2
    public final void a(Object obj) {
        AvatarAICameraFragment avatarAICameraFragment = this.fragment;
        boolean booleanValue = ((Boolean) obj).booleanValue();
        AvatarAICameraFragment avatarAICameraFragment2 = AvatarAICameraFragment.Companion;
        e.p.b.h_2.f(avatarAICameraFragment, "this$0");
        if (booleanValue) {
            avatarAICameraFragment.startCamera();
        } else {
            avatarAICameraFragment.g0().finish();
        }
    }
}
