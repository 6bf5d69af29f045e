/*
 * Provider that returns no controls, whatever composite it is given.
 */
package com.evtetec.media.controls

class EmptyControlsProvider : ControlsProvider {

    override fun getControls(activeControls: ActiveVideoControlComposite): List<ControlEventSource> = listOf()
}
