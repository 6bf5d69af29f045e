package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/**
 * Media playback milestones, each marking the signpost of the playback it belongs to.
 */
sealed class MediaEvent(val signpostId: String) : TelxEvent {

    class PlayerLoaded(signpostId: String) : MediaEvent(signpostId)

    class PlaybackStart(signpostId: String) : MediaEvent(signpostId)

    class SessionStart(signpostId: String) : MediaEvent(signpostId)

    class SessionEnd(signpostId: String) : MediaEvent(signpostId)

    class SessionEndWarning(signpostId: String) : MediaEvent(signpostId)

    class MediaPlayerWarning(
        val id: String?,
        val title: String?,
        val streamType: String?,
        val contentType: String?,
        val adTag: String?,
        val error: Exception,
        signpostId: String
    ) : MediaEvent(signpostId)

    class PlaybackError(
        val error: String,
        val isFatal: Boolean,
        val throwable: Throwable,
        signpostId: String
    ) : MediaEvent(signpostId)

    class PlaybackFinished(signpostId: String) : MediaEvent(signpostId)

    class ContentPlay(signpostId: String) : MediaEvent(signpostId)

    class ContentAdvance(signpostId: String) : MediaEvent(signpostId)

    class MediaCompleted(signpostId: String) : MediaEvent(signpostId)

    class ClosedCaptionsOn(signpostId: String) : MediaEvent(signpostId)

    class ClosedCaptionsOff(signpostId: String) : MediaEvent(signpostId)

    class VolumeMuted(signpostId: String) : MediaEvent(signpostId)

    class VolumeUnmuted(signpostId: String) : MediaEvent(signpostId)

    class Progress(val progress: Int, signpostId: String) : MediaEvent(signpostId)

    class CustomEvent(val id: String, signpostId: String) : MediaEvent(signpostId)
}
