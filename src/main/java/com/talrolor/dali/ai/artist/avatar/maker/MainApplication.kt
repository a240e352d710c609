/*
 * Sets up process-wide services at application start: Firebase analytics, remote config, the UUID
 * provider, repository containers, Flurry analytics and billing. It then registers itself for
 * activity and process lifecycle callbacks. Activity creation is logged as an event carrying the
 * activity's class name. Started activities are remembered in currentActivity, which the process
 * foreground and background handlers read. Companion properties expose the built objects, and
 * reading them before onCreate assigns them throws.
 */
package com.talrolor.dali.ai.artist.avatar.maker

import android.app.Activity
import android.app.Application
import android.os.Bundle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner

import app.analytics.AnalyticsTracker
import com.talrolor.dali.ai.artist.avatar.maker.analytics.FlurryAnalyticsManager
import app.billing.BillingManager
import app.avatar.capture.FaceDetector
import app.avatar.capture.UuidProvider
import app.remoteconfig.FetchNoopListener
import app.remoteconfig.FetchCompletedListener
import app.remoteconfig.FetchCancelListener
import app.remoteconfig.FetchSuccessListener
import app.remoteconfig.RemoteConfigHolder
import app.analytics.firebase.FirebaseHolder
import app.prefs.SharedPrefs
import com.talrolor.dali.ai.artist.avatar.maker.view.BaseActivity
import com.app.studio.ai.artist.avatar.maker.AvatarAIComponent
import com.app.studio.ai.artist.avatar.maker.RemoteServiceContainer

import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings

class MainApplication : Application(), LifecycleObserver, Application.ActivityLifecycleCallbacks {

    /**
     * Nothing is constructed until the lazy value is first read.
     */
    private val faceDetectorLazy = lazy { FaceDetector(this@MainApplication) }
    /**
     * Written by onActivityStarted and read by the foreground and background handlers.
     */
    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        FirebaseHolder.analytics = FirebaseAnalytics.getInstance(this)
        // Setup runs once per process, but the fetch below runs on every onCreate.
        if (RemoteConfigHolder.remoteConfig == null) {
            FirebaseApp.initializeApp(this)
            RemoteConfigHolder.remoteConfig = FirebaseRemoteConfig.getInstance()
            // Fetch at most every 8 hours
            val settings = remoteConfigSettings { minimumFetchIntervalInSeconds = 28800L }
            RemoteConfigHolder.remoteConfig?.setConfigSettingsAsync(settings)
            // These keys are read before fetchAndActivate, so they reflect values known at this
            // moment, not those of this fetch.
            RemoteConfigHolder.activeKeys = RemoteConfigHolder.remoteConfig?.all?.keys
        }
        // All four listeners attach to the same asynchronous task, and onCreate continues without
        // waiting for it.
        RemoteConfigHolder.remoteConfig?.fetchAndActivate()?.addOnCompleteListener(FetchCompletedListener.INSTANCE as OnCompleteListener<Boolean>)
            ?.addOnSuccessListener(FetchSuccessListener.INSTANCE)?.addOnFailureListener(FetchCancelListener.INSTANCE)
            ?.addOnCanceledListener(FetchNoopListener.INSTANCE)
        val provider = UuidProvider(SharedPrefs.INSTANCE)
        // Assigned before FlurryAnalyticsManager.init and AnalyticsTracker read it, because
        // lateinit throws if it is read unset.
        uuidProvider = provider
        localRepo = RemoteServiceContainer(this)
        // This needs localRepo and provider, so it must follow both assignments.
        repoContainer = AvatarAIComponent(this, localRepo, provider)

        SharedPrefs.initialize(this, "wa_pp_preferences")

        FlurryAnalyticsManager.init(this, uuidProvider)

        AnalyticsTracker.uuidProvider = uuidProvider
        BillingManager.init(this@MainApplication)

        // Registered after setup, so onActivityCreated finds AnalyticsTracker's uuidProvider
        // already set.
        registerActivityLifecycleCallbacks(this)
        // The process lifecycle sends ON_START and ON_STOP for the app as a whole, and they reach
        // the annotated methods below.
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // For example, an activity class MainActivity is logged with page "MainActivity".
        val page = activity.javaClass.simpleName
        // The page entry is added to the map from commonParams before it is passed to trackEvent.
        AnalyticsTracker.INSTANCE.trackEvent(
            "activity_enter",
            AnalyticsTracker.INSTANCE.commonParams().also { it["page"] = page })
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {

    }

    override fun onActivityPaused(activity: Activity) {}

    override fun onActivityStopped(activity: Activity) {}

    override fun onActivitySaveInstanceState(activity: Activity, bundle: Bundle) {}

    override fun onActivityDestroyed(activity: Activity) {}

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        (currentActivity as? BaseActivity)?.let {

        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onMoveToBackground() {
        (currentActivity as? BaseActivity)?.let {

        }
    }

    companion object {

        /**
         * Only this class can assign it, and that happens in onCreate.
         */
        lateinit var uuidProvider: UuidProvider
            private set
        lateinit var localRepo: RemoteServiceContainer
        private lateinit var repoContainer: AvatarAIComponent

        /**
         * JvmStatic makes this a static method that Java callers can use, since the backing
         * property is private.
         */
        @JvmStatic fun getRepoContainer(): AvatarAIComponent {
            return repoContainer
        }
    }
}
