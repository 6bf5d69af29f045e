package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider
import com.evtetec.media.ui.buildingblocks.viewstate.PlayerViewState

/**
 * Default skin provider for the navigation dock button
 */
private val dockControl = IconButtonPlayerControlSkinProvider(
    skinKey = "base.dock.control",
    icon = Drawables.navigationIconId
)

/**
 * Default skin provider for the navigation close button
 */
public val closeControl: IconButtonPlayerControlSkinProvider = IconButtonPlayerControlSkinProvider(
    skinKey = "base.close.control",
    icon = Drawables.navigationSelectedIconId
)
/**
 * Default navigation dock button
 */
internal val dockButton = IconButtonPlayerControl(
    id = Strings.navigationDescriptionId,
    skinProvider = dockControl,
    action = ExitAction,
    isVisible = { isDockVisible(it) },
)
/**
 * Default navigation close button
 */
internal val closeButton = IconButtonPlayerControl(
    id = Strings.navigationLabelId,
    skinProvider = closeControl,
    action = ExitAction,
    isVisible = { isCloseVisible(it) },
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
 * null show falls back to ready, live or error control.
 */
internal fun PlayerViewState.isDocked(): Boolean {
    return navigationState.show ?: (
            player.isReady || player.playback.isLive ||
                    hasErrorControl())
}
