/*
 * An immutable set of options for the player controls. Only skipAmountSeconds and
 * playerBookmarkState have no default and must be given; the defaults start in presentation mode
 * with the overlay visible and share hidden.
 */
package com.evtetec.media.controls.player

data class PlayerControlConfiguration(
        val displayState: DisplayState = DisplayState.PRESENTATION,
        val closedCaptionsActivated: Boolean = false,
        val skipAmountSeconds: Int,
        val playerBookmarkState: BookmarkState,
        val shareControlState: ShareControlState = ShareControlState.HIDE,
        val skipNextEnabled: Boolean = false,
        val skipPreviousEnabled: Boolean = false,
        val isMuted: Boolean = false,
        val isInPipMode: Boolean = false,
        val isOverlayVisible: Boolean = true,
        val isPersistent: Boolean = false,
        val accessibilityEnabled: Boolean = false,
        val tapForwardEnabled: Boolean = false
)
