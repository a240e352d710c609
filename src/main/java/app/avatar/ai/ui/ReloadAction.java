/*
 * A no-argument Kotlin function object that asks the repository to reload and returns Unit, so it
 * can be passed anywhere a Function0 callback is expected.
 */
package app.avatar.ai.ui;

import app.avatar.repo.AvatarAIRepository;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ReloadAction extends Lambda implements Function0 {
    public final AvatarAIRepository repository;

    public ReloadAction(AvatarAIRepository repository) {
        super(0);
        this.repository = repository;
    }

    @Override
    public Object invoke() {
        this.repository.reload();
        return Unit.INSTANCE;
    }
}
