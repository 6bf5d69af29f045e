/*
 * Turns activity resume and pause callbacks into a kill signal. Each event updates a running count
 * of resumed activities. When a pause brings that count to zero, a timer of the configured delay
 * starts, and it fires on the trigger relay unless another event arrives first.
 */
package com.evtetec.fastcast.android.connection.killswitch

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.evtetec.fastcast.common.Duration
import com.evtetec.fastcast.connection.killswitch.KillSwitch
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class CloseOnNoActivityKillSwitch(private val noResumedActivityTriggerDelay: Duration) : Application.ActivityLifecycleCallbacks, KillSwitch {

    /**
     * Triggers is a publish relay, so a subscriber only sees signals emitted after it subscribes.
     */
    override fun observeKillSignal(): Observable<Unit> = triggers

    private val lifecycleEvents = PublishRelay.create<LifecycleEvent>()
    private val triggers: PublishRelay<Unit> = PublishRelay.create<Unit>()

    init {
        // Counts resumed activities; once the count drops to zero on a pause,
        // a delayed signal is forwarded to the triggers.
        lifecycleEvents
            .scan((0 to null) as Pair<Int, LifecycleEvent?>) { (currentActivityCount, _), nextLifecycleEvent: LifecycleEvent ->
                when (nextLifecycleEvent) {
                    // Scan emits its seed (0, null) first, and that seed never triggers because
                    // its last event is null.
                    LifecycleEvent.ACTIVITY_RESUMED -> currentActivityCount + 1 to nextLifecycleEvent
                    LifecycleEvent.ACTIVITY_PAUSED -> currentActivityCount - 1 to nextLifecycleEvent
                }
            }
            .switchMap { (currentActivityCount, lastEvent) ->
                if (currentActivityCount == 0 && LifecycleEvent.ACTIVITY_PAUSED == lastEvent) {
                    // SwitchMap disposes this timer as soon as the next event arrives, so a resume
                    // within the delay cancels the signal. For example, with a two-second delay, a
                    // pause at 0 s (count 1 to 0) followed by a resume at 1 s (count 1) emits
                    // nothing.
                    Observable.timer(noResumedActivityTriggerDelay.duration, noResumedActivityTriggerDelay.unit)
                        .map { Unit }
                } else {
                    Observable.empty()
                }
            }
            .subscribe(triggers)
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // no-op
    }

    override fun onActivityDestroyed(activity: Activity) {
        // no-op
    }

    override fun onActivityPaused(activity: Activity) {
        lifecycleEvents.accept(LifecycleEvent.ACTIVITY_PAUSED)
    }

    override fun onActivityResumed(activity: Activity) {
        lifecycleEvents.accept(LifecycleEvent.ACTIVITY_RESUMED)
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // no-op
    }

    override fun onActivityStarted(activity: Activity) {
        // no-op
    }

    override fun onActivityStopped(activity: Activity) {
        // no-op
    }

    private enum class LifecycleEvent { ACTIVITY_RESUMED, ACTIVITY_PAUSED }
}
