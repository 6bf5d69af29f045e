/*
 * Relays ad start and end signals from the player's ads manager as AdPlayback events and writes
 * each ad break countdown into an optional timer label. start hides the icon, label and overlay,
 * and stop shows them again. addSubscriptions wires the three ad streams only when the player
 * exposes an ads manager. Each stream is observed on the Android main thread so the label and the
 * event subject are touched from the UI thread, and stream errors go to the debug sink rather than
 * to the subscriber.
 */
package com.evtetec.media.controls.shared

import android.view.View
import android.widget.TextView
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.makeVisible
import com.evtetec.log.LogRegistry
import com.evtetec.media.common.utils.TimeFormat
import com.evtetec.media.common.utils.formatTimeMs
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

internal class AdIndicatorControl(
        private val indicatorIcon: View,
        private val countdownTimerText: TextView?,
        private val overlay: View?
) : ControlEventSource() {

    private fun onAdStarted() = eventSubject.onNext(PlayerControlEvent.AdPlayback(true))

    private fun logAdStartError(error: Throwable) = LogRegistry.debugSink.logThrowable(error)

    private fun onAdStopped() = eventSubject.onNext(PlayerControlEvent.AdPlayback(false))

    private fun logAdStopError(error: Throwable) = LogRegistry.debugSink.logThrowable(error)

    /**
     * Only the second element of the pair is read, truncated to an Int of milliseconds, so 65400.9
     * becomes 65400 before it is formatted as minutes and seconds.
     */
    private fun updateCountdown(countdown: Pair<*, Number>) {
        countdownTimerText?.text = formatTimeMs(countdown.second.toInt(), TimeFormat.MinutesSecondsFormat)
    }

    private fun logCountdownError(error: Throwable) = LogRegistry.debugSink.logThrowable(error)

    override fun start() {
        // hide the indicator
        indicatorIcon.makeInvisible()
        countdownTimerText?.makeInvisible()
        overlay?.makeInvisible()
    }

    override fun addSubscriptions(player: MediaPlayer) {
        // With no ads manager no ad subscriptions are added, and the views keep whatever
        // visibility start or stop last gave them.
        val adsManager = player.adsManager ?: return

        addDisposable(adsManager.adStartEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::logAdStartError, onNext = { onAdStarted() }))

        addDisposable(adsManager.adEndEvents
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::logAdStopError, onNext = { onAdStopped() }))

        addDisposable(adsManager.adBreakStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::logCountdownError, onNext = this::updateCountdown))
    }

    override fun stop() {
        indicatorIcon.makeVisible()
        countdownTimerText?.makeVisible()
        overlay?.makeVisible()
    }
}
