/*
 * Keeps the surface view's shape matching the video: each size the player emits is turned into an
 * aspect ratio applied to the surface view, and the raw width and height are announced as an
 * AspectRatioChanged event. start and stop do nothing.
 */
package com.evtetec.media.controls.shared.video

import android.util.Rational
import android.view.SurfaceView
import com.evtetec.log.LogRegistry
import com.evtetec.media.controls.ControlEventSource
import com.evtetec.media.controls.PlayerControlEvent
import com.evtetec.media.controls.shared.video.util.applyDimensionRatio
import com.evtetec.media.controls.shared.video.util.calculateAspectRatio
import com.evtetec.media.player.MediaPlayer
import io.reactivex.rxkotlin.subscribeBy

internal class VideoAspectControls(
    private val surfaceView: SurfaceView
) : ControlEventSource() {
    override fun attach(player: MediaPlayer) = this.observePlayer(player)

    override fun start() = Unit
    override fun stop() = Unit

    private fun observePlayer(player: MediaPlayer) {
        addDisposable(
            player
                .videoSizeObservable()
                .subscribeBy(
                    onError = { this.logError(it) },
                    onNext = { this.applyVideoSize(it) }
                )
        )
    }

    private fun logError(it: Throwable) {
        LogRegistry.debugSink.logThrowable(it)
    }

    private fun applyVideoSize(size: Pair<Int, Int>) {
        // The pair is read as width then height; the event carries them as an exact Rational
        // rather than the computed ratio.
        val (width, height) = size
        val aspectRatio = calculateAspectRatio(width, height)
        this.surfaceView.applyDimensionRatio(aspectRatio)
        this.eventSubject.onNext(PlayerControlEvent.AspectRatioChanged(Rational(width, height)))
    }
}
