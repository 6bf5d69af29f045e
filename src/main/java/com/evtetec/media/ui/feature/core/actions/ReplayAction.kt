package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

/**
 * A single shared instance whose name() always returns "REPLAY".
 */
object ReplayAction : NamedAction {
    private val actionName = "REPLAY"

    override fun name(): String {
        return actionName
    }
}
