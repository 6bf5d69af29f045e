package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

/**
 * A single shared instance whose name() always returns "RETRY".
 */
object RetryAction : NamedAction {
    private val actionName = "RETRY"

    override fun name(): String {
        return actionName
    }
}
