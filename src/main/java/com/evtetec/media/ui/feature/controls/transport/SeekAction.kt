/*
 * Defines seek actions that carry a target position. Scrub reports intermediate positions and
 * CompleteSeek the final one. StartSeek alone is also a NamedAction, named "SEEK".
 */
package com.evtetec.media.ui.feature.controls.transport

import com.evtetec.media.ui.buildingblocks.actions.Action2

sealed class SeekAction : Action2 {
  data class StartSeek(val position: Int) : SeekAction(),
    com.evtetec.media.ui.buildingblocks.actions.NamedAction {
    override val actionName: String = "SEEK"
  }

  data class CompleteSeek(val position: Int) : SeekAction()
  data class Scrub(val position: Int) : SeekAction()
}
