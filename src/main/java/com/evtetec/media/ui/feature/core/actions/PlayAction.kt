package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

/**
 * A single shared instance whose name() always returns "PLAY".
 */
object PlayAction : NamedAction {
    private val actionName = "PLAY"

    override fun name(): String {
        return actionName
    }
}
