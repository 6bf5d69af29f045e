/*
 * Holds one Conviva video and ad analytics pair, the playback flags and the content data for one
 * session. startSession sends the content info and then reports playback requested and started.
 * stopSession ends any open ad break, reports the stopped state and releases both analytics
 * objects. scheduleAutoStop arms one timer that calls stopSession, and cancelTimer disarms it.
 * isActive makes every stop after the first do nothing.
 */
package com.evtetec.mparticle.kits.conviva

import com.conviva.sdk.ConvivaAdAnalytics
import com.conviva.sdk.ConvivaSdkConstants.PlayerState
import com.conviva.sdk.ConvivaVideoAnalytics
import io.reactivex.disposables.Disposable
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

data class ConvivaSession(
    val videoAnalytics: ConvivaVideoAnalytics,
    val adAnalytics: ConvivaAdAnalytics,
    var isInAd: Boolean = false,
    var isPlaying: Boolean = false,
    var isFirstPlay: Boolean = true,
    var playerState: PlayerState = PlayerState.UNKNOWN,
    var isActive: Boolean = true,
    val sessionData: Map<String, Any>
) {
    private var timerSubscription: Disposable? = null

    private fun stopAdTracking() {
        // Ad-end calls are sent only while isInAd is set, so a session stopped outside an ad break
        // sends none.
        if (isInAd) {
            adAnalytics.reportAdEnded()
            videoAnalytics.reportAdBreakEnded()
        }
    }

    private fun stopAfterTimeout(timeout: Long) {
        stopSession()
    }

    fun cancelTimer() {
        timerSubscription?.dispose()
        timerSubscription = null
    }

    fun startSession() {
        isActive = true
        videoAnalytics.setContentInfo(sessionData)
        videoAnalytics.reportPlaybackRequested(sessionData)

        // Ad analytics gets only the viewer id and app brand from sessionData; a missing key
        // becomes a null value.
        adAnalytics.setAdInfo(
            mapOf(
                "Conviva.viewerId" to sessionData["Conviva.viewerId"],
                "appBrand" to sessionData["appBrand"]
            )
        )

        videoAnalytics.reportPlaybackStarted()
    }

    /**
     * Synchronized because the timer calls this from an RxJava scheduler thread while other code
     * may stop the session at the same time.
     */
    @Synchronized
    fun stopSession() {
        if (isActive) {
            isActive = false
            stopAdTracking()
            videoAnalytics.reportPlaybackMetric("Conviva.playback_state", PlayerState.STOPPED)
            videoAnalytics.reportPlaybackEnded()
            videoAnalytics.release()
            adAnalytics.release()
            cancelTimer()
        }
    }

    private fun invokeTimerCallback(callback: (Long) -> Unit, value: Long) {
        callback.invoke(value)
    }

    // Stops the session after five seconds unless the timer is cancelled first.
    fun scheduleAutoStop() {
        // Only one timer runs at a time: a repeat call while one is pending does nothing, and
        // stopSession clears it through cancelTimer.
        if (timerSubscription == null) {
            val callback = { timeout: Long -> stopAfterTimeout(timeout) }
            timerSubscription = Observable.timer(5, TimeUnit.SECONDS)
                .subscribe({ invokeTimerCallback(callback, it) }, io.reactivex.internal.functions.Functions.emptyConsumer())
        }
    }
}
