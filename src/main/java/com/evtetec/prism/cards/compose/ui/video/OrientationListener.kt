/*
 * Copies each orientation reading into a Compose int state, including the unknown value -1
 * reported when the device lies flat.
 */
package com.evtetec.prism.cards.compose.ui.video

import android.content.Context
import android.view.OrientationEventListener
import androidx.compose.runtime.MutableIntState

class OrientationListener(context: Context, private val intState: MutableIntState) : OrientationEventListener(context) {
    override fun onOrientationChanged(orientationDegree: Int) {
        intState.intValue = orientationDegree
    }
}
