/*
 * Reads integer resource values by ID from the given context's resources.
 */
package com.evtetec.helper.app

import android.content.Context
import androidx.annotation.IntegerRes

class IntegerResourceProvider(private val context: Context) {

    fun getInteger(@IntegerRes integerId: Int): Int {
        return context.resources.getInteger(integerId)
    }
}
