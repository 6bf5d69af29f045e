/*
 * Declares a singleton NamedAction that identifies itself by the string MUTE.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

// EXPERIENCE ACTIONS
// ------------------
object MuteAction : NamedAction {
  override val actionName = "MUTE"
}
