/*
 * Blocking ActionState singleton with the fixed id RETRY that targets the sticky destination.
 */
package com.evtetec.media.ui.buildingblocks.actions

object RetryState : ActionState {

    private const val ACTION_ID = "RETRY"

    override val actionId: String
        get() = ACTION_ID

    override val destination: String?
        get() = "sticky"

    override val isBlocking: Boolean
        get() = true
}
