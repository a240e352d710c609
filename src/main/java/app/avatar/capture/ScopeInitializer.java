/*
 * Builds a coroutine scope that runs on the IO dispatcher under a supervisor job, so one failing
 * child coroutine does not cancel its siblings.
 */
package app.avatar.capture;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

/**
 * Creates the coroutine scope held by FileUtil.scope.
 */
public final class ScopeInitializer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final ScopeInitializer INSTANCE = new ScopeInitializer();
    public ScopeInitializer() {
        super(0);
    }

    @Override
    public Object invoke() {
        CompletableJob job = SupervisorKt.SupervisorJob(null);
        CoroutineDispatcher dispatcher = Dispatchers.getIO();
        // Combining the job and the dispatcher into one context gives the scope both its failure
        // handling and its background threads.
        CoroutineContext context = CoroutineContext.Element.DefaultImpls.plus(job, dispatcher);
        return CoroutineScopeKt.CoroutineScope(context);
    }
}
