package com.evtetec.media.ui.feature.controls.experience.tracker

/**
 * Listener that is notified of changes to the mute/unmute state of the player.
 */
interface MuteListener {

    /**
     * @param isMuted True if the player is muted, false otherwise.
     */
    fun onMuteChanged(isMuted: Boolean)
}
