package com.evtetec.abcnews.performance

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.evtetec.abcnews.application.injection.TelemetrySubcomponent
import com.evtetec.activity.home.HomeActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.courier.Courier
import javax.inject.Inject

/**
 * Reports app startup timing through the telemetry [Courier]: the recorded process start time when
 * the first activity is created before the main thread's first queued message has run, and the
 * first draws of the bootstrap and home screens.
 *
 * Only launches where the process starts in the foreground are measured.
 */
abstract class PerformanceMeasuringApplication : Application() {
    private var courier: Courier? = null

    /**
     * Foreground importance separates user launches from starts for a broadcast, service or
     * provider, which are not measured.
     */
    private fun isForeground(): Boolean {
        val info = ActivityManager.RunningAppProcessInfo()
        ActivityManager.getMyMemoryState(info)
        return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
    }

    /** Injected to obtain the [Courier] used for the startup events. */
    @Inject fun injectTelemetrySubcomponent(telemetrySubcomponent: TelemetrySubcomponent) {
        courier = telemetrySubcomponent.courier()
    }

    @SuppressLint("MParticleInitialization")
    override fun onCreate() {
        super.onCreate()
        // Background starts register no callbacks, so that process never sends any startup event.
        if (!isForeground()) {
            return
        }
        val handler = Handler(Looper.getMainLooper())
        // Cleared by the first posted main-thread message; while still true, activity creation is
        // part of the launch pass itself.
        var firstPostEnqueued = true
        handler.post { firstPostEnqueued = false }
        var firstDrawBootstrap = false
        var firstDrawHome = false

        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                // A restored activity is not a fresh launch, so measuring stops for the rest of
                // the process.
                if (savedInstanceState != null) {
                    // This is only a beginning-of-session hack
                    unregisterActivityLifecycleCallbacks(this)
                    return
                }
                if (firstPostEnqueued) {
                    // Still ahead of the first main-thread message: report the recorded process start time, if any.
                    StartupTimestamper.startTimestamp().takeIf { it > 0L }?.let { timestamp ->
                        courier?.send(StartupEvent(timestamp))
                    }
                }
                // Stop once both screens have drawn, or once bootstrap has drawn and the next
                // activity is not home; home's draw then goes unreported.
                if (firstDrawBootstrap && firstDrawHome ||
                        firstDrawBootstrap && activity !is HomeActivity) {
                    // We don't care about places that aren't the bootstrap screen or the home screen
                    unregisterActivityLifecycleCallbacks(this)
                    return
                }
                val window = activity.window
                window.whenDecorViewReady {
                    window.decorView.onNextDraw {
                        // Flags are checked and set at draw time, so a second instance of either
                        // screen sends no further event.
                        if (activity is BootstrapActivity && firstDrawBootstrap
                                || activity is HomeActivity && firstDrawHome) {
                            return@onNextDraw
                        }
                        if (activity is BootstrapActivity) {
                            firstDrawBootstrap = true
                        }
                        if (activity is HomeActivity) {
                            firstDrawHome = true
                        }

                        // Sent at the front of the main queue, after this draw callback returns
                        // but ahead of other pending messages.
                        handler.postAtFrontOfQueue {
                            if (activity is BootstrapActivity) {
                                // This is the first time the bootstrap has drawn, send an event indicating so.
                                courier?.send(BootstrapDrawEvent())
                            }
                            if (activity is HomeActivity) {
                                // This is the first time the home activity has drawn, send an event indicating so.
                                courier?.send(HomeDrawEvent())
                            }
                        }
                    }
                }
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
            override fun onActivityDestroyed(activity: Activity) = Unit
        })
    }
}
