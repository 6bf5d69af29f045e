package com.evtetec.media.ui.buildingblocks.actions

/**
 * An [Action2] which has a name.
 */
interface NamedAction : Action2 {

    /**
     * Name of the action.
     */
    val actionName: String
}
