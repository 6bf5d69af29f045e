/*
 * Defines the save and unsave player controls, each in an overflow-menu form and an icon-button
 * form, all driven by the save feature state in PlayerViewState. The save variants fire
 * BookmarkAction and appear only while the media is not saved; the unsave variants fire
 * UnsaveAction and appear only while it is, so at most one of each pair shows. All of them are
 * hidden when the feature is disabled.
 */
package com.evtetec.media.ui.feature.save

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControl
import com.evtetec.media.ui.buildingblocks.composables.OverflowMenuControlSkinProvider
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.abcnews.R

/** Labels of the save and unsave controls, as string resources. */
private val SaveLabel: Int = R.string.player_control_bookmark_remove
private val SavedLabel: Int = R.string.player_control_bookmark_add

/**
 * Each overflow entry uses the same label resource for both its icon description and its control
 * name.
 */
private val overflowSaveControl = OverflowMenuControlSkinProvider("base.overflowSaveControl", SaveDrawableIds.saveIconId)

val overflowSaveButton = OverflowMenuControl(skinProvider = overflowSaveControl,
  iconDescription = SaveLabel,
  controlName = SaveLabel,
  action = BookmarkAction,
  show = ::isSaveVisible)

private val overflowUnsaveControl = OverflowMenuControlSkinProvider("base.overflowUnsaveControl", SaveDrawableIds.savedIconId)

val overflowUnsaveButton = OverflowMenuControl(skinProvider = overflowUnsaveControl,
  iconDescription = SavedLabel,
  controlName = SavedLabel,
  action = UnsaveAction,
  show = ::isUnsaveVisible)

private val saveControlTheme = IconButtonPlayerControlSkinProvider("base.saveControl", SaveDrawableIds.saveIconId)

private val savedControlTheme = IconButtonPlayerControlSkinProvider("base.savedControl", SaveDrawableIds.savedIconId)

/**
 * Icon buttons also take an enabled check, while the overflow entries above have only a visibility
 * check.
 */
private val saveButtonStyle = IconButtonPlayerControl(description = SaveLabel,
  skinProvider = saveControlTheme,
  event = BookmarkAction,
  shouldShow = ::isSaveVisible,
  isEnabled = ::isSaveEnabled)

private val savedButtonStyle = IconButtonPlayerControl(description = SavedLabel,
  skinProvider = savedControlTheme,
  event = UnsaveAction,
  shouldShow = ::isUnsaveVisible,
  isEnabled = ::isUnsaveEnabled)


/**
 * Unlike visibility, enabling also requires ControlConfiguration.ALL: with enabled=true,
 * isSaved=false and another configuration, the save button shows but is disabled and the unsave
 * button is hidden.
 */
private fun isSaveEnabled(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && !viewState.saveState.isSaved && viewState.player.controlConfiguration == ControlConfiguration.ALL
}

private fun isUnsaveEnabled(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && viewState.saveState.isSaved && viewState.player.controlConfiguration == ControlConfiguration.ALL
}

private fun isSaveVisible(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && !viewState.saveState.isSaved
}

private fun isUnsaveVisible(viewState: PlayerViewState): Boolean {
  return viewState.saveState.enabled && viewState.saveState.isSaved
}
