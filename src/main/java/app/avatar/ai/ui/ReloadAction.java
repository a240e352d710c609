package app.avatar.ai.ui;

import app.avatar.repo.AvatarAIRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final AvatarAIRepository pack;

    public ReloadAction(AvatarAIRepository avatarAIRepository) {
        super(0);
        this.pack = avatarAIRepository;
    }

    @Override
    public Object invoke() {
        this.pack.reload();
        return Unit.INSTANCE;
    }
}
