package com.evtetec.media.video.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Sealed, so a when over these playback events can be exhaustive without an else branch.
 */
sealed class TelemetryEvent : TelxEvent {

    /**
     * Emitted when playback starts.
     */
    object PlaybackStartedEvent : TelemetryEvent()

    /**
     * Emitted when playback is paused.
     */
    object PlaybackPausedEvent : TelemetryEvent()

    /**
     * Emitted when playback has ended.
     */
    object PlaybackEndedEvent : TelemetryEvent()
}
