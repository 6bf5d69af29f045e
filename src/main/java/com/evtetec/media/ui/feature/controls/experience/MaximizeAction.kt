/*
 * Named action, "MAXIMIZE", sent by the enter-fullscreen button.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object MaximizeAction : NamedAction {
    override val actionName: String = "MAXIMIZE"
}
