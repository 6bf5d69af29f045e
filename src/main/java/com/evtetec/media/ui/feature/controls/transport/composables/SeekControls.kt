/*
 * Builds the step-back and step-forward seek buttons, which send StepSeekAction events and share
 * one visibility predicate. Both buttons appear only when the controls are shown, no ad is
 * playing, the configuration is ALL and the status is one of five listed states. The forward
 * button is also disabled once playback has ended.
 */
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
 * One lambda instance is shared by both controls and delegates to isSeekVisible below.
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
  description = TransportStrings.seekBackDescription,
  skinProvider = seekBackTheme,
  event = StepSeekAction.StepSeekBack,
  shouldShow = seekVisibilityPredicate
)


val seekForwardControl = IconButtonPlayerControl(
  description = TransportStrings.seekForwardDescription,
  skinProvider = seekForwardTheme,
  event = StepSeekAction.StepSeekForward,
  shouldShow = seekVisibilityPredicate,
  isEnabled = { it -> it.player.status != PlayerState.ENDED }
)

/**
 * Any other PlayerState hides both buttons, and so does an active ad or a configuration other than
 * ALL.
 */
private fun isSeekVisible(it: PlayerViewState): Boolean =
  (it.player.status == PlayerState.PLAYING
    || it.player.status == PlayerState.PAUSED
    || it.player.status == PlayerState.BUFFERING
    || it.player.status == PlayerState.SEEKING
    || it.player.status == PlayerState.ENDED)
    && it.player.showControls
    && !it.player.adState.isInAd
    && it.player.controlConfiguration == ControlConfiguration.ALL
