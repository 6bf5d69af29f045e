/*
 * Shows a learn more button for the current ad and emits a LearnMore event with its URL when the
 * button is clicked. The text comes from the ads manager: the current ad info seeds it,
 * adInfoStream replaces it and adInfoUpdates clears it. The attached flag is false after start and
 * true after stop. The button is visible only when that flag is true and the stored URL is
 * non-empty.
 */
package com.evtetec.media.controls.shared

import android.view.View
import com.evtetec.extensions.makeInvisible
import com.evtetec.extensions.setVisibleOrInvisible
import com.evtetec.log.LogRegistry
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdInfo
import com.jakewharton.rxbinding3.view.clicks
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.subscribeBy

internal class AdTextControl(
        private val button: View
) : ControlEventSource() {
    private var text: String? = null
    private var attached = false

    init {
        addDisposable(button
                .clicks()
                .subscribe(this::dispatchClick))
    }

    /**
     * Null or empty text produces no event, so a click while no URL is held does nothing.
     */
    private fun onTextClicked() {
        text?.let {
            if (it.isNotEmpty()) {
                eventSubject.onNext(PlayerControlEvent.LearnMore(it))
            }
        }
    }

    private fun dispatchClick(@Suppress("UNUSED_PARAMETER") unit: Unit) = onTextClicked()

    private fun logTextError(error: Throwable) = LogRegistry.debugSink.logThrowable(error)

    private fun onTextUpdated(info: AdInfo) {
        setText(info.learnMoreUrl)
    }

    private fun logMessageError(error: Throwable) = LogRegistry.debugSink.logThrowable(error)

    private fun clearText(@Suppress("UNUSED_PARAMETER") info: AdInfo) {
        setText(null)
    }

    private fun setText(value: String?) {
        // Setting the same value again returns before visibility is recomputed; changes to
        // attached alone are handled by start and stop instead.
        if (text == value) {
            return
        }

        // Example: value "u" with attached false leaves the button invisible but stores "u", so a
        // later stop shows it.
        val textValid = value != null && value.isNotEmpty()
        button.setVisibleOrInvisible(textValid && attached)
        text = value
    }

    override fun start() {
        attached = false
        button.makeInvisible()
    }

    override fun addSubscriptions(player: MediaPlayer) {
        val adsManager = player.adsManager ?: return

        // set the initial text if present
        adsManager.currentAdInfo?.let {
            // Only a non-null URL is applied here; a null one leaves any earlier text in place.
            it.learnMoreUrl?.let { setText(it) }
        }

        addDisposable(adsManager.adInfoStream
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::logTextError, onNext = this::onTextUpdated))

        addDisposable(adsManager.adInfoUpdates
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(onError = this::logMessageError, onNext = this::clearText))
    }

    override fun stop() {
        attached = true // set to visible if we have text
        button.setVisibleOrInvisible(!text.isNullOrEmpty())
    }
}
