/*
 * Produces a readable device name from the build's manufacturer and model.
 */
package com.evtetec.common

import android.os.Build

internal object DeviceName {
    fun getDeviceName(): String {
        return formatDeviceName()
    }

    private fun formatDeviceName(): String {
        val manufacturer = Build.MANUFACTURER
        var model = Build.MODEL
        // The contains check is case-sensitive. For example, manufacturer "acme" with model "X1"
        // becomes "acme X1" and then "Acme X1".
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
