package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControlSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * The save and unsave overflow entries test isSaved in opposite ways, so at most one shows.
 * Neither shows when saving is disabled.
 */
private val overflowSaveControl = OverflowMenuControlSkinProvider("base.overflowSaveControl", SaveIconId)

val overflowSaveButton = OverflowMenuControl(skinProvider = overflowSaveControl,
  iconDescription = SaveLabel,
  controlName = SaveLabel,
  action = BookmarkAction,
  showPredicate = ::isSaveVisible)

private val overflowUnsaveControl = OverflowMenuControlSkinProvider("base.overflowUnsaveControl", SavedIconId)

val overflowUnsaveButton = OverflowMenuControl(skinProvider = overflowUnsaveControl,
  iconDescription = SavedLabel,
  controlName = SavedLabel,
  action = UnsaveAction,
  showPredicate = ::isUnsaveVisible)

private val saveControlTheme = IconButtonPlayerControlSkinProvider("base.saveControl", SaveIconId)

private val savedControlTheme = IconButtonPlayerControlSkinProvider("base.savedControl", SavedIconId)

/**
 * Icon buttons also require player controls to be enabled. The overflow entries only check
 * visibility.
 */
private val saveButtonStyle = IconButtonPlayerControl(iconDescription = SaveLabel,
  skinProvider = saveControlTheme,
  action = BookmarkAction,
  enabledPredicate = ::isSaveEnabled)

private val savedButtonStyle = IconButtonPlayerControl(iconDescription = SavedLabel,
  skinProvider = savedControlTheme,
  action = UnsaveAction,
  enabledPredicate = ::isUnsaveEnabled)


/**
 * Example: enabled=true, isSaved=false, controlsEnabled=false gives false here, while
 * isSaveVisible gives true.
 */
private fun isSaveEnabled(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && !viewState.saveState.isSaved && viewState.player.controlsEnabled
}

private fun isUnsaveEnabled(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && viewState.saveState.isSaved && viewState.player.controlsEnabled
}

private fun isSaveVisible(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && !viewState.saveState.isSaved
}

private fun isUnsaveVisible(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && viewState.saveState.isSaved
}
