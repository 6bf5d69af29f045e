/*
 * Translates the relay's picture-in-picture states and the common playback start reasons into the
 * telemetry enums that the player analytics context stores and dispatches. Both are exhaustive
 * `when` expressions with no else branch, so a new source subtype or entry fails compilation here
 * until it is given a target.
 */
package com.evtetec.abcnews.media.composeplayer

import com.evtetec.dtci.cuento.telx.media.PlayerStartType
import com.evtetec.dtci.cuento.telx.media.events.PictureInPictureOrigin
import com.evtetec.media.common.analytics.PlaybackStartReason
import com.evtetec.mvi.relay.PipState

/**
 * Mapping helpers for playback analytics.
 */

fun PipState.toTriggerEvent(): PictureInPictureOrigin = when (this) {
    is PipState.Opened.ManuallyTriggered -> PictureInPictureOrigin.MANUALLY_TRIGGERED
    is PipState.Opened.AutomaticallyTriggered -> PictureInPictureOrigin.AUTOMATICALLY_TRIGGERED
    is PipState.Closed.NoPip -> PictureInPictureOrigin.NO_PIP
    is PipState.Closed.ManuallyClosed -> PictureInPictureOrigin.PIP_CLOSED
    is PipState.Closed.WentToFullscreen -> PictureInPictureOrigin.PIP_WENT_TO_FULLSCREEN
}

/**
 * Each start reason maps to the entry of the same name; trackEvent(PlaybackStartReason) stores the
 * result as the player context's startType.
 */
fun PlaybackStartReason.toPlaybackTrigger(): PlayerStartType = when (this) {
    PlaybackStartReason.MANUAL -> PlayerStartType.MANUAL
    PlaybackStartReason.AUTOSTART -> PlayerStartType.AUTOSTART
    PlaybackStartReason.ENDCARD_CONTINUOUS -> PlayerStartType.ENDCARD_CONTINUOUS
    PlaybackStartReason.LIVE_SHOW_BOUNDARY -> PlayerStartType.LIVE_SHOW_BOUNDARY
    PlaybackStartReason.MANUAL_ENDCARD -> PlayerStartType.MANUAL_ENDCARD
    PlaybackStartReason.ERROR_RESTART -> PlayerStartType.ERROR_RESTART
}
