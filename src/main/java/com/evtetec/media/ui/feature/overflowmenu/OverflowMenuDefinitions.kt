/*
 * Defines the close button shown inside the overflow menu. It uses the overflow color scheme and
 * the close-menu label, and clicking it dispatches MenuCloseAction.
 */
package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.composables.IconButtonPlayerControl
import com.evtetec.media.ui.buildingblocks.theme.ColorSchemeKind
import com.evtetec.media.ui.buildingblocks.theme.IconButtonPlayerControlSkinProvider

object OverflowMenuDefinitions {
    private val closeMenuStyle = IconButtonPlayerControlSkinProvider(
        "base.close.menu.control",
        OverflowMenuDrawableIds.closeMenuIconId,
        colorSource = ColorSchemeKind.OVERFLOW
    )

    /**
     * The button is visible only while menuIsVisible is true, which
     * OverflowMenuStateModifier(true) sets.
     */
    val closeMenuControl = IconButtonPlayerControl(
        OverflowMenuStringIds.closeMenuLabelId,
        closeMenuStyle,
        MenuCloseAction,
        { viewState -> viewState.overflowControlState().menuIsVisible })
}
