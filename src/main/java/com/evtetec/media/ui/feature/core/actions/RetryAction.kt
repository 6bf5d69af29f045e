/*
 * A named action whose actionName always reads the fixed label RETRY.
 */
package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object RetryAction : NamedAction {
    private val actionLabel = "RETRY"

    override val actionName: String get() {
        return actionLabel
    }
}
