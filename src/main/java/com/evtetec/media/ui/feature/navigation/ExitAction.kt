package com.evtetec.media.ui.feature.navigation

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

/**
 * A [NamedAction] sent by the navigation buttons when the user wants to exit an experience.
 */
public object ExitAction : NamedAction {
    /**
     * Both the dock and close buttons send this same action.
     */
    override val actionName: String
        get() = "EXIT"
}
