package com.evtetec.media.ui.buildingblocks.actions

/**
 * A singleton non-blocking action with id "dismiss" and no destination.
 */
object DismissAction : ActionState {
    override val actionId: String = "dismiss"
    override val isBlocking: Boolean = false
    override val destination: String? = null
}
