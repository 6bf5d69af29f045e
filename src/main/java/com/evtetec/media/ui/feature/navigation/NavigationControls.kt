package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Default skin provider for the navigation dock button
 */
private val dockControl = IconButtonPlayerControlSkinProvider(
    skinKey = "base.dock.control",
    icon = NavigationDrawableIds.dockIconId
)

/**
 * Default skin provider for the navigation close button
 */
public val closeControl: IconButtonPlayerControlSkinProvider = IconButtonPlayerControlSkinProvider(
    skinKey = "base.close.control",
    icon = NavigationDrawableIds.closeIconId
)
/**
 * Default navigation dock button
 */
internal val dockButton = IconButtonPlayerControl(
    description = NavigationStringIds.dockDescriptionId,
    skinProvider = dockControl,
    event = ExitAction,
    shouldShow = { isDockVisible(it) },
)
/**
 * Default navigation close button
 */
internal val closeButton = IconButtonPlayerControl(
    description = NavigationStringIds.closeDescriptionId,
    skinProvider = closeControl,
    event = ExitAction,
    shouldShow = { isCloseVisible(it) },
)

/**
 * When docked visibility holds, at most one of the close and dock buttons is visible, chosen by
 * navigationState.isDocked.
 */
private fun isCloseVisible(it: PlayerViewState): Boolean {
    return it.isDocked() && !it.navigationState.isDocked
}

private fun isDockVisible(it: PlayerViewState): Boolean {
    return it.isDocked() && it.navigationState.isDocked
}

/**
 * An explicit show always wins, so show = false hides both buttons even during playback. Only a
 * null show falls back to a loaded player or the error control.
 */
internal fun PlayerViewState.isDocked(): Boolean {
    return navigationState.show ?: (
            !player.isLoading ||
                    hasErrorControl)
}
