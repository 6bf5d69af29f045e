package com.evtetec.media.ui.feature.controls.experience

import android.app.Activity
import android.view.OrientationEventListener

/**
 * Detects when the device has been rotated to a portrait state, invokes [onChangeToPortrait]
 * and then disables this listener.
 */
internal class PortraitOrientationListener(activity: Activity, private val onChangeToPortrait: () -> Unit) :
    OrientationEventListener(activity) {

    override fun onOrientationChanged(orientation: Int) {
        // Any reading strictly between -10 and 10 counts as portrait.
        if (orientation > -10 && orientation < 10) {
            onChangeToPortrait()
            // Disabling right after the callback means it runs once per enable().
            disable()
        }
    }

    companion object
}
