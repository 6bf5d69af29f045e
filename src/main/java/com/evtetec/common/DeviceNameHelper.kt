/*
 * Produces a readable device name by joining manufacturer and model and capitalizing the first
 * character.
 */
package com.evtetec.common

import android.os.Build

internal object DeviceNameHelper {
    fun getDeviceName(): String {
        return formatDeviceName()
    }

    private fun formatDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        // If the model already contains the manufacturer text, the manufacturer is not added
        // again. An empty model still gets the manufacturer and a trailing space.
        if (!model.contains(manufacturer)) {
            model = "$manufacturer $model"
        }
        if (model.isNotEmpty()) {
            val first = model[0].toString().uppercase()
            val rest = model.substring(1)
            model = "$first$rest"
        }
        return model
    }
}
