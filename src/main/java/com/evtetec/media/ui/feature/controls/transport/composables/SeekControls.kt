package com.evtetec.media.ui.feature.controls.transport.composables

import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.ui.feature.controls.transport.StepSeekAction
import com.evtetec.media.ui.feature.controls.transport.TransportConstants
import com.evtetec.media.ui.feature.controls.transport.TransportStrings

/**
 * Shared by both seek buttons so they always appear and hide together.
 */
private val seekVisibilityPredicate: (PlayerViewState) -> Boolean = { isSeekVisible(it) }
val seekBackTheme: IconButtonPlayerControlSkinProvider = IconButtonPlayerControlSkinProvider(
  "base.seek.back.transport.control",
  TransportConstants.seekBackIcon
)

val seekForwardTheme: IconButtonPlayerControlSkinProvider =
  IconButtonPlayerControlSkinProvider(
    "base.seek.forward.transport.control", TransportConstants.seekForwardIcon
  )

val seekBackControl = IconButtonPlayerControl(
  text = TransportStrings.seekBackDescription,
  skinProvider = seekBackTheme,
  action = StepSeekAction.StepSeekBack,
  predicate = seekVisibilityPredicate
)


/**
 * Forward stays visible at ENDED but is disabled there. Seek back has no enabled predicate, so it
 * stays usable after the end.
 */
val seekForwardControl = IconButtonPlayerControl(
  text = TransportStrings.seekForwardDescription,
  skinProvider = seekForwardTheme,
  action = StepSeekAction.StepSeekForward,
  predicate = seekVisibilityPredicate,
  enabledPredicate = { it -> it.player.playerState != PlayerState.ENDED }
)

/**
 * Seek buttons appear only while a session is active (playing, paused, buffering, seeking or
 * ended), controls are showing, no ad is playing and the control configuration is ALL.
 */
private fun isSeekVisible(it: PlayerViewState): Boolean =
  (it.player.playerState == PlayerState.PLAYING
    || it.player.playerState == PlayerState.PAUSED
    || it.player.playerState == PlayerState.BUFFERING
    || it.player.playerState == PlayerState.SEEKING
    || it.player.playerState == PlayerState.ENDED)
    && it.player.showControls
    && !it.player.adState.isInAd
    && it.player.controlConfiguration == ControlConfiguration.ALL
