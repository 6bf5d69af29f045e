/*
 * Defines the pause button as a shared IconButtonPlayerControl that sends PauseAction, with its
 * own skin key and icon sizes.
 */
package com.evtetec.media.ui.feature.controls.transport.composables

import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.feature.controls.transport.R as TransportR
import com.evtetec.media.ui.feature.controls.transport.TransportStrings
import com.evtetec.media.ui.feature.core.actions.PauseAction

val pauseControlSkin = IconButtonPlayerControlSkinProvider(
    skinKey = "base.pause.transport.control",
    icon = TransportR.drawable.atom_ic_play_pause,
    size = largeSize,
    iconSize = smallSize
)

/**
 * The predicate requires isLoading to be false. LoadingTransportControl shows on isLoading being
 * true, so while loading the spinner appears and this button hides, even if the status is PLAYING.
 */
val pauseControl: IconButtonPlayerControl = IconButtonPlayerControl(
    description = TransportStrings.pauseDescription,
    skinProvider = pauseControlSkin,
    event = PauseAction,
    // Shown only while the player is playing and ready.
    shouldShow = {
        it.player.status == PlayerState.PLAYING && !it.player.isLoading
    }
)
