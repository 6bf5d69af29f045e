/*
 * A named action whose actionName always reads the fixed label PLAY.
 */
package com.evtetec.media.ui.feature.core.actions

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object PlayAction : NamedAction {
    private val actionLabel = "PLAY"

    override val actionName: String get() {
        return actionLabel
    }
}
