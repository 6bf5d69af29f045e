/*
 * Holds the player part of the view state. Its defaults describe a fresh player: controls shown,
 * UNKNOWN status, a 16:9 aspect ratio, zero duration, no crop and all controls configured.
 */
package com.evtetec.media.ui.buildingblocks.viewstate

import androidx.compose.runtime.Immutable
import com.evtetec.media.player.model.ControlConfiguration

@Immutable
data class PlayerState(
    val showControls: Boolean = true,
    val status: com.evtetec.media.player.common.event.PlayerState = com.evtetec.media.player.common.event.PlayerState.UNKNOWN,
    val aspectRatio: Float = 16f / 9f,
    val enableCrop: Boolean = false,
    val duration: Int = 0,
    val adState: AdState = AdState(),
    val controlConfiguration: com.evtetec.media.player.model.ControlConfiguration = ControlConfiguration.ALL,
    val matchParent: Boolean = false,
    val isCastSupported: Boolean = false,
    val isLive: Boolean = false,
) {
    /**
     * True for any status other than PAUSED, PLAYING, FAILED or ENDED, so the default UNKNOWN
     * counts as loading.
     */
    val isLoading: Boolean get() = status != com.evtetec.media.player.common.event.PlayerState.PAUSED &&
        status != com.evtetec.media.player.common.event.PlayerState.PLAYING &&
        status != com.evtetec.media.player.common.event.PlayerState.FAILED &&
        status != com.evtetec.media.player.common.event.PlayerState.ENDED
}
