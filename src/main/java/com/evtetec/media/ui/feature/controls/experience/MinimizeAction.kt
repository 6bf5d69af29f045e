/*
 * Named action, "MINIMIZE", sent by the exit-fullscreen button.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object MinimizeAction : NamedAction {
    override val actionName: String = "MINIMIZE"
}
