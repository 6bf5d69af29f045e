package com.evtetec.media.ui.feature.controls.playlist.composables

import com.evtetec.media.ui.feature.controls.playlist.PlaylistDimens
import com.evtetec.media.ui.feature.controls.playlist.PlaylistDrawables
import com.evtetec.media.ui.feature.controls.playlist.PlaylistNextAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistPreviousAction
import com.evtetec.media.ui.feature.controls.playlist.PlaylistStrings
import com.evtetec.media.ui.feature.controls.playlist.playlistControlState

/**
 * Both skins use secondDimen so the next and previous icons render at one size.
 */
val skipNextControl = PlaylistButtonPlayerControlSkinProvider(
  skinKey = "base.skip.next.transport.control",
  icon = PlaylistDrawables.firstIcon,
  iconSize = PlaylistDimens.secondDimen
)

val skipPreviousControl = PlaylistButtonPlayerControlSkinProvider(
  skinKey = "base.skip.previous.transport.control",
  icon = PlaylistDrawables.secondIcon,
  iconSize = PlaylistDimens.secondDimen
)

/**
 * action and shouldShow both read nextItemId, so the button is only shown when a click can produce
 * a non-null PlaylistNextAction.
 */
val skipNextButton = PlaylistButtonPlayerControl(
  contentDescription = PlaylistStrings.firstLabel,
  skinProvider = skipNextControl,
  action = { playerViewState ->
    playerViewState.playlistControlState.nextItemId?.let { PlaylistNextAction(it) }
  },
  shouldShow = { playerViewState ->
    playerViewState.playlistControlState.nextItemId != null
  }
)

/**
 * Same pairing on previousItemId: hidden while it is null, so a click never yields a null action.
 */
val skipPreviousButton = PlaylistButtonPlayerControl(
  contentDescription = PlaylistStrings.secondLabel,
  skinProvider = skipPreviousControl,
  action = { playerViewState ->
    playerViewState.playlistControlState.previousItemId?.let { PlaylistPreviousAction(it) }
  },
  shouldShow = { playerViewState ->
    playerViewState.playlistControlState.previousItemId != null
  }
)
