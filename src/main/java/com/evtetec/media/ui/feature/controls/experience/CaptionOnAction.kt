/*
 * Declares a singleton NamedAction whose actionName is CLOSED_CAPTION_ON.
 */
package com.evtetec.media.ui.feature.controls.experience

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

object CaptionOnAction : NamedAction {
  override val actionName = "CLOSED_CAPTION_ON"
}
