package app.avatar.ai.ui;

import app.avatar.repo.AvatarAIRepository;

public final class ReloadAction extends e.p.b.i_2 implements e.p.a.a {
    public final AvatarAIRepository pack;

    public ReloadAction(AvatarAIRepository avatarAIRepository) {
        super(0);
        this.pack = avatarAIRepository;
    }

    @Override // e.p.a.a
    public Object a() {
        this.pack.reload();
        return e.k.a;
    }
}
