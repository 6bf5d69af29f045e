/*
 * Turns raw sensor degrees into portrait and landscape changes and reports them through
 * orientationCallback. rotationState holds the last orientation reported, and previousDegrees
 * holds the last reading that got past the early checks. The first such reading takes the
 * orientation from the current configuration and reports it with UNDEFINED direction. After that,
 * each reading only checks for a move away from the current state, and then remembers its degrees
 * for the next comparison. Readings are dropped when system auto-rotate is off or the angle is
 * unknown.
 */
package com.evtetec.helper.activity

import android.content.Context
import android.content.res.Configuration
import android.view.OrientationEventListener
import com.evtetec.log.LogRegistry

class RotationListener(
    private val context: Context,
    private val orientationCallback: (orientation: Int, rotationDirection: RotationDirection) -> Unit
) : OrientationEventListener(context) {
    /**
     * Starts undefined so that the first valid reading takes its value from the configuration.
     */
    private var rotationState = Configuration.ORIENTATION_UNDEFINED
    private var previousDegrees = 0

    private fun getDeviceOrientation(context: Context): Int = context.resources.configuration.orientation

    override fun onOrientationChanged(degrees: Int) {
        if (!context.isAutoRotateEnabled) {
            LogRegistry.debugSink.log("device auto rotate is off")
            return
        }
        // OrientationEventListener reports a negative value when it cannot determine the angle. An
        // early return here or above leaves previousDegrees unchanged.
        if (degrees < 0) {
            return
        }
        when (rotationState) {
            Configuration.ORIENTATION_PORTRAIT -> {
                // Screen auto rotate check
                handleToLandscape(degrees)
            }

            Configuration.ORIENTATION_LANDSCAPE -> {
                // Screen auto rotate check
                handleToPortrait(degrees)
            }

            Configuration.ORIENTATION_UNDEFINED -> {
                rotationState = getDeviceOrientation(context)
                orientationCallback(rotationState, RotationDirection.UNDEFINED)
            }
        }
        previousDegrees = degrees
    }


    private fun handleToLandscape(degrees: Int) {
        // The angle must enter the range from outside it. Example: a move from 50 to 90 degrees
        // sets the flag, and because 90 is in 70..170 the direction is REVERSED_LANDSCAPE. A move
        // from 320 to 250 sets the flag and gives LANDSCAPE.
        val flag = previousDegrees < 70 && degrees in 70..260 ||
                previousDegrees > 300 && degrees in 170..300
        if (flag) {
            val rotationDirection = if (degrees in 70..170) RotationDirection.REVERSED_LANDSCAPE
            else RotationDirection.LANDSCAPE
            rotationState = Configuration.ORIENTATION_LANDSCAPE
            orientationCallback(Configuration.ORIENTATION_LANDSCAPE, rotationDirection)
        }
    }

    private fun handleToPortrait(degrees: Int) {
        // Either the angle falls to 20 or below from above 20, or it reaches 340 or more from the
        // 260..340 band. Example: 30 then 10 switches to portrait, and 280 then 350 does as well.
        if (degrees <= 20 && 20 < previousDegrees || degrees >= 340 && 260 <= previousDegrees && previousDegrees < 341) {
            rotationState = Configuration.ORIENTATION_PORTRAIT
            orientationCallback(Configuration.ORIENTATION_PORTRAIT, RotationDirection.PORTRAIT)
        }
    }

    enum class RotationDirection { REVERSED_LANDSCAPE, LANDSCAPE, PORTRAIT, REVERSED_PORTRAIT, UNDEFINED }
}
