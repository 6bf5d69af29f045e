/*
 * A named action whose actionName always reads the fixed label PAUSE.
 */
package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object PauseAction : NamedAction {
    private val actionLabel = "PAUSE"

    override val actionName: String get() {
        return actionLabel
    }
}
