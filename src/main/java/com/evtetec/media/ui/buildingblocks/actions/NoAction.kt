/*
 * Null-object ActionState with no id, no destination, and never blocks the UI.
 */
package com.evtetec.media.ui.buildingblocks.actions

object NoAction : ActionState {
    override val actionId: Nothing? = null

    override val destination: String?
        get() = null

    override val isBlocking: Boolean
        get() = false
}
