/*
 * Blocking ActionState singleton with a fixed id string and a null destination, so it targets no
 * route.
 */
package com.evtetec.media.ui.buildingblocks.actions

object StickyPinnedState : ActionState {

    private const val ACTION_ID = "sticky video pinned"

    override val actionId: String
        get() = ACTION_ID

    override val destination: String?
        get() = null

    override val isBlocking: Boolean
        get() = true
}
