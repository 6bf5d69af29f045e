/*
 * Turns color resource IDs into packed ARGB color integers through ContextCompat, using the
 * context passed in at construction.
 */
package com.evtetec.helper.app

import android.content.Context
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat

open class ColorProvider(private val context: Context) {

    @ColorInt
    fun getColor(@ColorRes colorRes: Int): Int {
        return ContextCompat.getColor(context, colorRes)
    }
}
