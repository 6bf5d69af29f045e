package com.evtetec.media.ui.buildingblocks.actions

/**
 * An action that also carries an optional ID, an optional destination and a blocking flag.
 */
interface ActionState : Action2 {

    /**
     * action id
     */
    val actionId: String?

    /**
     * Destination
     */
    val destination: String?

    /**
     * If this action needs to block the UI until it is handled
     */
    val isBlocking: Boolean
}
