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
        // Any known reading strictly within 10 degrees of upright counts as portrait.
        if (orientation != ORIENTATION_UNKNOWN && (orientation < 10 || orientation > 350)) {
            onChangeToPortrait()
            // Disabling right after the callback means it runs once per enable().
            disable()
        }
    }

    companion object
}
