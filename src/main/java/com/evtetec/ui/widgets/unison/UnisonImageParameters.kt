/*
 * Holds resize options for an image request; toQueryParameters emits only the width, under key
 * "w".
 */
package com.evtetec.ui.widgets.unison

internal data class UnisonImageParameters(
    private val width: Int,
    private val quality: Int? = null
) {
    fun toQueryParameters(): Map<String, String> {
        return mapOf(
            "w" to width.toString()
        )
    }
}
