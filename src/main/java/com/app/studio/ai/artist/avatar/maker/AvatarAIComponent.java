/*
 * Holds the application context and the UUID provider and builds two repositories lazily, each on
 * first read. ProfilePicRepo needs only the context. AvatarAIRepository gets a main-dispatcher
 * coroutine scope under a supervisor job, the shared API service, the Room database, the UUID
 * provider, and the preference and remote-config singletons.
 */
package com.app.studio.ai.artist.avatar.maker;

import android.content.Context;

import androidx.room.Room;

import app.avatar.capture.UuidProvider;
import app.network.api.ApiService;
import app.prefs.SharedPrefs;
import app.remoteconfig.RemoteConfigHolder;
import app.avatar.repo.AvatarAIRepository;
import app.avatar.repo.ProfilePicRepo;
import com.talrolor.dali.ai.artist.avatar.maker.db.avatarai.AvatarAIDatabase;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;
import kotlinx.coroutines.SupervisorKt;

/**
 * manual dependency injection
 *
 * keep all services in 1 place
 */
public final class AvatarAIComponent {
    public final Context appContext;
    public final UuidProvider uuidProvider;
    public final Lazy profilePicRepo;
    public final Lazy avatarRepository;

    public AvatarAIComponent(Context appContext,
                             RemoteServiceContainer remoteServiceContainer,
                             UuidProvider uuidProvider) {
        this.appContext = appContext;
        this.uuidProvider = uuidProvider;

        // The repository is created on first read, so constructing the component does no
        // repository work.
        profilePicRepo = LazyKt.lazy(() -> new ProfilePicRepo(this.appContext));

        avatarRepository = LazyKt.lazy(() -> {
            Context context = this.appContext;
            // A supervisor job keeps one failing child coroutine from cancelling the rest of the
            // repository scope.
            CompletableJob job = SupervisorKt.SupervisorJob(null);
            MainCoroutineDispatcher mainDispatcher = Dispatchers.getMain();
            CoroutineScope repoScope = CoroutineScopeKt.CoroutineScope(CoroutineContext.Element.DefaultImpls.plus(job, mainDispatcher));
            ApiService apiService = ApiService.Companion.api.getValue();

            // Creates the database on first use.
            AvatarAIDatabase database = AvatarAIDatabase.INSTANCE;
            // The database is cached in AvatarAIDatabase.INSTANCE, so later builds reuse it.
            // fallbackToDestructiveMigration means a schema version change drops and recreates the
            // tables, which loses the stored tasks.
            if (database == null) {
                AvatarAIDatabase.Companion companion = AvatarAIDatabase.Companion;
                synchronized (companion) {
                    // Using the application context keeps the database from holding on to a
                    // shorter-lived context.
                    Context applicationContext = this.appContext.getApplicationContext();
                    AvatarAIDatabase built = Room.databaseBuilder(applicationContext, AvatarAIDatabase.class, "avatar_ai.db")
                            .fallbackToDestructiveMigration()
                            .build();
                    database = AvatarAIDatabase.INSTANCE = built;
                }
            }

            return new AvatarAIRepository(
                    context,
                    repoScope,
                    mainDispatcher,
                    apiService,
                    database,
                    this.uuidProvider,
                    SharedPrefs.INSTANCE,
                    RemoteConfigHolder.INSTANCE
            );
        });
    }

    /**
     * The first call runs the builder above; later calls return the same instance.
     */
    public final AvatarAIRepository getAvatarRepository() {
        return (AvatarAIRepository) avatarRepository.getValue();
    }

}
