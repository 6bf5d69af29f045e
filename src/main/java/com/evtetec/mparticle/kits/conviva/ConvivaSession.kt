package com.evtetec.mparticle.kits.conviva

import com.conviva.sdk.o
import com.conviva.sdk.r
import io.reactivex.disposables.c
import io.reactivex.s
import java.util.concurrent.TimeUnit

data class ConvivaSession(
    val videoAnalytics: r,
    val adAnalytics: com.conviva.sdk.c,
    var isInAd: Boolean = false,
    var isPlaying: Boolean = false,
    var isFirstPlay: Boolean = true,
    var playerState: o = o.UNKNOWN,
    var isActive: Boolean = true,
    val sessionData: Map<String, Any>
) {
    private var timerSubscription: c? = null

    private fun stopAdTracking() {
        if (isInAd) {
            adAnalytics.H()
            videoAnalytics.G()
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
        // Restarting sets isActive again, so a restarted session can be stopped again.
        isActive = true
        videoAnalytics.S(sessionData)
        videoAnalytics.U(sessionData)

        adAnalytics.Q(
            mapOf(
                "Conviva.viewerId" to sessionData["Conviva.viewerId"],
                "appBrand" to sessionData["appBrand"]
            )
        )

        videoAnalytics.P()
    }

    fun stopSession() {
        // The isActive guard makes a repeated stop a no-op, such as the timer firing after a
        // manual stop.
        if (isActive) {
            isActive = false
            stopAdTracking()
            videoAnalytics.O("Conviva.playback_state", o.STOPPED)
            videoAnalytics.I()
            videoAnalytics.f()
            adAnalytics.f()
            // Clearing the subscription lets scheduleAutoStop arm a new timer later.
            cancelTimer()
        }
    }

    private fun invokeTimerCallback(callback: (Long) -> Unit, value: Long) {
        callback.invoke(value)
    }

    // Stops the session after five seconds unless the timer is cancelled first.
    fun scheduleAutoStop() {
        // While a timer is pending, further calls do not restart the five-second countdown.
        if (timerSubscription == null) {
            val callback = { timeout: Long -> stopAfterTimeout(timeout) }
            timerSubscription = s.J1(5, TimeUnit.SECONDS)
                .s1({ invokeTimerCallback(callback, it) }, io.reactivex.internal.functions.a.f())
        }
    }
}
