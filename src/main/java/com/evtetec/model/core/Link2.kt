package com.evtetec.model.core

import android.net.Uri

/**
 * A link over [length] characters of a text, from [start], to [location].
 */
data class Link2(val start: Int, val length: Int, val location: String) {
    val end: Int
        get() = start + length

    val uri: Uri
        get() = Uri.parse(location)
}
