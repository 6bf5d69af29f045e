/*
 * Groups player lifecycle events under one sealed TelxEvent, so a when over PlayerEvent must
 * handle binding, finishing, pausing and picture-in-picture changes.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

sealed class PlayerEvent : TelxEvent {
    data object PlayerBound : PlayerEvent()

    /** The player's session has finished. */
    data object Finished : PlayerEvent()

    data class SessionPaused(
        val isInline: Boolean = false,
        val reason: String = "",
    ) : PlayerEvent()

    data class PictureInPictureChangedEvent(val pipOrigin: PictureInPictureOrigin) : PlayerEvent()
}
