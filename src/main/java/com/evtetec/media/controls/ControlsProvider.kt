/*
 * Builds the list of control event sources for an active composite.
 */
package com.evtetec.media.controls

interface ControlsProvider {
    fun getControls(activeControls: ActiveVideoControlComposite) : List<ControlEventSource>
}
