/*
 * Stand-in for mParticle's Android media SDK (com.mparticle.media, "android-media"), which no
 * registry serves here: only the members that the app's media tracker and media kits call. Each
 * log call builds a MediaEvent and logs it through MParticle.getInstance(), as the SDK does, so the
 * kits (Conviva, Adobe, Comscore, Nielsen) receive it.
 */
package com.mparticle.media

import com.mparticle.MParticle
import com.mparticle.media.events.MediaAd
import com.mparticle.media.events.MediaAdBreak
import com.mparticle.media.events.MediaContent
import com.mparticle.media.events.MediaError
import com.mparticle.media.events.MediaEvent
import com.mparticle.media.events.MediaQoS
import com.mparticle.media.events.Options
import java.util.UUID

class MediaSession private constructor(builder: Builder) {
    val title: String? = builder.title
    val mediaContentId: String? = builder.mediaContentId
    val duration: Long? = builder.duration
    val streamType: String? = builder.streamType
    val contentType: String? = builder.contentType
    val logMPEvents: Boolean = builder.logMPEvents
    val sessionId: String? = UUID.randomUUID().toString()

    private var currentAd: MediaAd? = null
    private var currentAdBreak: MediaAdBreak? = null

    fun logMediaSessionStart(options: Options? = null) = log("Media Session Start", options)

    fun logMediaSessionEnd(options: Options? = null) = log("Media Session End", options)

    fun logMediaContentEnd(options: Options? = null) = log("Media Content End", options)

    fun logPlay(options: Options? = null) = log("Play", options)

    fun logPause(options: Options? = null) = log("Pause", options)

    fun logSeekStart(position: Long, options: Options? = null) =
        log("Seek Start", options) { seekPosition = position }

    fun logSeekEnd(position: Long, options: Options? = null) =
        log("Seek End", options) { playheadPosition = position }

    /**
     * Buffer duration and percent are dropped here and in logBufferEnd, and the position goes to
     * playheadPosition, where mParticle's media SDK records all three on the event.
     */
    fun logBufferStart(bufferDuration: Long, bufferPercent: Double, bufferPosition: Long, options: Options? = null) =
        log("Buffer Start", options) { playheadPosition = bufferPosition }

    fun logBufferEnd(bufferDuration: Long, bufferPercent: Double, bufferPosition: Long, options: Options? = null) =
        log("Buffer End", options) { playheadPosition = bufferPosition }

    fun logPlayheadPosition(position: Long, options: Options? = null) =
        log("Update Playhead Position", options) { playheadPosition = position }

    fun logAdBreakStart(adBreak: MediaAdBreak, options: Options? = null) {
        currentAdBreak = adBreak
        log("Ad Break Start", options)
    }

    fun logAdBreakEnd(options: Options? = null) {
        log("Ad Break End", options)
        currentAdBreak = null
    }

    fun logAdStart(options: Options? = null, adBuilder: MediaAd.() -> Unit) {
        currentAd = MediaAd().apply(adBuilder)
        log("Ad Start", options)
    }

    fun logAdEnd(options: Options? = null) {
        log("Ad End", options)
        currentAd = null
    }

    fun logQos(qos: MediaQoS, options: Options? = null) = log("Update QoS", options) { this.qos = qos }

    fun logError(error: String?, attributes: Map<String, Any?> = mapOf(), options: Options? = null) =
        log("Media Error", options) { this.error = MediaError(error, attributes) }

    private fun log(eventName: String, options: Options?, fill: MediaEvent.() -> Unit = {}) {
        val event = MediaEvent(this, eventName, options = options).apply {
            mediaAd = currentAd
            adBreak = currentAdBreak
            fill()
        }
        val mParticle = MParticle.getInstance() ?: return
        mParticle.logEvent(event)
        if (logMPEvents) {
            mParticle.logEvent(event.toMPEvent())
        }
    }

    class Builder {
        var title: String? = null
        var mediaContentId: String? = null
        var duration: Long? = null
        var streamType: String? = null
        var contentType: String? = null
        var logMPEvents: Boolean = false
    }

    companion object {
        fun builder(block: Builder.() -> Unit): MediaSession = MediaSession(Builder().apply(block))
    }
}
