/*
 * Singleton named action whose actionName is always the fixed identifier EPE.
 */
package com.evtetec.prism.cards.compose.ui.video.controls

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object EpeAction: NamedAction {
    private const val actionId = "EPE"
    override val actionName: String get() = actionId
}
