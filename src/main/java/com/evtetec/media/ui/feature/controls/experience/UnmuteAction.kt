/*
 * Declares a singleton NamedAction whose actionName is the string UNMUTE.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object UnmuteAction : NamedAction {
  override val actionName = "UNMUTE"
}
