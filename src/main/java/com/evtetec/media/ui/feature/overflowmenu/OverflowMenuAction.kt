/*
 * Named action, reported as OVERFLOW, that OverflowControlViewModel turns into opening the menu.
 */
package com.evtetec.media.ui.feature.overflowmenu

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object OverflowMenuAction : NamedAction {
    override val actionName: String get() {
        return overflowActionId
    }

    private val overflowActionId = "OVERFLOW"
}
