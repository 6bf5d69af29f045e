/*
 * Looks up drawables by resource ID through ContextCompat, using the construction context. The
 * result is nullable because ContextCompat.getDrawable declares it so.
 */
package com.evtetec.helper.app

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

open class DrawableProvider(private val context: Context) {

    fun getDrawable(@DrawableRes id: Int): Drawable? {
        return ContextCompat.getDrawable(context, id)
    }
}
