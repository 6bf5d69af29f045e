/*
 * Times app launch during a foreground cold start, sending events to the injected telemetry node.
 * Lifecycle callbacks follow only a BootstrapActivity, then a HomeActivity. For each, they wait
 * for the decor view and its first draw, then post a display event at the front of the main queue.
 * Flags captured by the callback object limit each screen to one report. Any other activity,
 * restored state or later creation unregisters the callbacks and sends IdleAction.
 */
package com.evtetec.abcnews.performance

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.Window
import com.evtetec.abcnews.application.injection.AppSubcomponent
import com.evtetec.activity.home.HomeActivity
import com.evtetec.bootstrap.activity.bootstrap.BootstrapActivity
import com.evtetec.courier.EventChainNode
import javax.inject.Inject

abstract class PerformanceApplication : Application() {

  /**
   * Null until injection, and every dispatch uses a safe call, so events raised before injection
   * are dropped.
   */
  private var telemetry: EventChainNode? = null

  @Inject
  fun injectTelemetry(telemetrySubcomponent: AppSubcomponent) {
    telemetry = telemetrySubcomponent.courier
  }

  @SuppressLint("MParticleInitialization")
  override fun onCreate() {
    super.onCreate()

    // A process that is not at foreground importance registers no callbacks, so it sends no launch
    // events.
    if (!isAppInForeground()) return

    // Stays true only until the first queued main-looper message runs
    var coldStart = true
    val handler = Handler(Looper.getMainLooper())
    handler.post { coldStart = false }

    // These flip when a screen's first draw is scheduled for reporting, not when its event is
    // dispatched.
    var bootstrapReported = false
    var homeReported = false

    registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
      override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // A restored activity ends the launch tracking
        if (savedInstanceState != null) {
          unregisterSelf()
          return
        }

        if (coldStart) {
          // A zero start time means StartupTimestamper.create has not run, so no start event is
          // sent.
          StartupTimestamper.startTimeMillis.takeIf { it > 0 }?.let { startTimeMillis ->
            telemetry?.dispatch(ColdStartStartTimeEvent(startTimeMillis))
          }
        }

        // Only BootstrapActivity followed by HomeActivity is tracked; anything else ends tracking
        when {
          // Before any bootstrap draw, only BootstrapActivity is accepted. After it, only
          // HomeActivity is accepted. Once both are reported, any creation ends tracking.
          !bootstrapReported && activity !is BootstrapActivity ||
          bootstrapReported && activity !is HomeActivity ||
          bootstrapReported && homeReported -> {
            unregisterSelf()
            return
          }
        }

        val window = activity.window
        window.whenDecorViewReady {
          onDecorViewReady(window, activity)
        }
      }

      override fun onActivityStarted(activity: Activity) = Unit

      override fun onActivityResumed(activity: Activity) = Unit

      override fun onActivityPaused(activity: Activity) = Unit

      override fun onActivityStopped(activity: Activity) = Unit

      override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit

      override fun onActivityDestroyed(activity: Activity) = Unit

      private fun onDecorViewReady(
        window: Window,
        activity: Activity
      ) {
        window.decorView.doOnFirstDraw {
          scheduleActivityReport(activity)
        }
      }

      // Repeat first-draw callbacks for a screen type already reported are ignored.
      private fun scheduleActivityReport(activity: Activity) {
        when {
          activity is BootstrapActivity && bootstrapReported -> return
          activity is HomeActivity && homeReported -> return
        }

        if (activity is BootstrapActivity) {
          bootstrapReported = true
        }

        if (activity is HomeActivity) {
          homeReported = true
        }

        // The event takes its default timestamp when reportActivityReady runs, so posting at the
        // front places it right after this draw, ahead of other pending messages.
        handler.postAtFrontOfQueue { reportActivityReady(activity) }
      }

      // IdleAction makes the telemetry receiver mark itself done, so no launch report can follow
      // once tracking ends.
      fun unregisterSelf() {
        unregisterActivityLifecycleCallbacks(this)
        telemetry?.dispatch(IdleAction)
      }

      private fun reportActivityReady(activity: Activity) {
        if (activity is BootstrapActivity) {
          telemetry?.dispatch(BootstrapInitialDisplayEvent())
        }

        if (activity is HomeActivity) {
          telemetry?.dispatch(HomeInitialDisplayEvent())
        }
      }
    })
  }

  /**
   * getMyMemoryState fills the passed object with this process's state; only IMPORTANCE_FOREGROUND
   * counts as foreground.
   */
  private fun isAppInForeground(): Boolean {
    val processInfo = ActivityManager.RunningAppProcessInfo()
    ActivityManager.getMyMemoryState(processInfo)

    return processInfo.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
  }
}
