/*
 * A named action whose actionName always reads the fixed label REPLAY.
 */
package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object ReplayAction : NamedAction {
    private val actionLabel = "REPLAY"

    override val actionName: String get() {
        return actionLabel
    }
}
