/*
 * Provides resource helpers bound to the application: dimension lookups in whole pixels and layout
 * inflation.
 */
package com.evtetec.helper.app

import android.app.Application
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.LayoutRes

class ResourceHelper(private val application: Application) {

    /**
     * getDimensionPixelSize rounds to whole pixels and keeps any nonzero size at least one pixel.
     */
    fun getDimensionPixelSize(@DimenRes dimenId: Int): Int {
        return application.resources.getDimensionPixelSize(dimenId)
    }

    fun inflateLayout(@LayoutRes layoutId: Int, root: ViewGroup?, attachToRoot: Boolean): View {
        // Using the parent's context keeps that view hierarchy's theme. Without a parent, the
        // application context is used.
        val context: Context = root?.context ?: application
        return LayoutInflater.from(context).inflate(layoutId, root, attachToRoot)
    }
}
