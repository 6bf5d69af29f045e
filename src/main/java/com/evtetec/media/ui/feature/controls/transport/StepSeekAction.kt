/*
 * Defines two fixed step-seek actions named "REWIND" and "FAST_FORWARD". They carry no position,
 * so whoever handles them supplies the step size.
 */
package com.evtetec.media.ui.feature.controls.transport

import com.evtetec.media.ui.buildingblocks.actions.NamedAction

sealed class StepSeekAction : NamedAction {

  data object StepSeekBack : StepSeekAction() {
    override val actionName: String = "REWIND"
  }

  data object StepSeekForward : StepSeekAction() {
    override val actionName: String = "FAST_FORWARD"
  }
}
