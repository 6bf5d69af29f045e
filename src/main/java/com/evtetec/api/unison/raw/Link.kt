/*
 * Holds nullable start and length integers plus a nullable Android Uri.
 */
package com.evtetec.api.unison.raw

import android.net.Uri
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Link(
    val start: Int?,
    val length: Int?,
    val url: Uri?
)
