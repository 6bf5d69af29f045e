/*
 * Defines the skip-next and skip-previous playlist buttons. Each button pairs a skin with a label,
 * an event builder and a visibility check. Both lambdas read the neighbouring media id from the
 * view state's playlist control state. A null id hides the button and makes the event return null
 * instead of an action.
 */
package com.evtetec.media.ui.feature.controls.playlist.composables

import androidx.compose.ui.unit.dp
import com.evtetec.media.ui.feature.controls.playlist.PlaylistDrawables
import com.evtetec.media.ui.feature.controls.playlist.PlaylistNextAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistPreviousAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistStrings
import com.evtetec.media.ui.feature.controls.playlist.playlistControlState

/**
 * Both skins use one icon size, 24dp, so the next and previous icons render alike.
 */
val skipNextControl = PlaylistButtonPlayerControlSkinProvider(
  skinKey = "base.skip.next.transport.control",
  icon = PlaylistDrawables.playlistNextIconId,
  iconSize = 24.dp
)

val skipPreviousControl = PlaylistButtonPlayerControlSkinProvider(
  skinKey = "base.skip.previous.transport.control",
  icon = PlaylistDrawables.playlistPrevIconId,
  iconSize = 24.dp
)

/**
 * For a given state, the event and shouldShow lambdas test the same field and so agree. For
 * example, nextMediaId "b" shows the button, and a click yields PlaylistNextAction("b").
 */
val skipNextButton = PlaylistButtonPlayerControl(
  description = PlaylistStrings.playlistNextLabel,
  skinProvider = skipNextControl,
  event = { playerViewState ->
    playerViewState.playlistControlState.nextMediaId?.let { PlaylistNextAction(it) }
  },
  shouldShow = { playerViewState ->
    playerViewState.playlistControlState.nextMediaId != null
  }
)

/**
 * This mirrors skipNextButton but uses previousMediaId and PlaylistPreviousAction.
 */
val skipPreviousButton = PlaylistButtonPlayerControl(
  description = PlaylistStrings.playlistPrevLabel,
  skinProvider = skipPreviousControl,
  event = { playerViewState ->
    playerViewState.playlistControlState.previousMediaId?.let { PlaylistPreviousAction(it) }
  },
  shouldShow = { playerViewState ->
    playerViewState.playlistControlState.previousMediaId != null
  }
)
