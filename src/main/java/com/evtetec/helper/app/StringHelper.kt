/*
 * Resolves plain, formatted, array and plural string resources through the context it was built
 * with.
 */
package com.evtetec.helper.app

import android.content.Context
import androidx.annotation.ArrayRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes

/**
 * Resolves string resources with the given context.
 */
open class StringHelper(private val context: Context) {

    fun getString(@StringRes stringId: Int): String {
        return context.getString(stringId)
    }

    /**
     * The arguments are spread into Context.getString, which fills the resource's format
     * placeholders in order.
     */
    fun getString(@StringRes stringId: Int, vararg formatArgs: Any?): String {
        return context.getString(stringId, *formatArgs)
    }

    fun getStringArray(@ArrayRes arrayId: Int): Array<String> {
        return context.resources.getStringArray(arrayId)
    }

    /**
     * quantity picks the plural form and formatArgs fill it; in English, quantity 1 picks the
     * "one" form and 3 the "other" form.
     */
    fun getQuantityString(@PluralsRes pluralsId: Int, quantity: Int, vararg formatArgs: Any?): String {
        return context.resources.getQuantityString(pluralsId, quantity, *formatArgs)
    }
}
