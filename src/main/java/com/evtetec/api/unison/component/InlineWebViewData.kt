/*
 * Holds the optional id, html, url, ratio and size of an inline web view, any of which may be
 * absent.
 */
package com.evtetec.api.unison.component

import com.evtetec.api.unison.raw.Size
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InlineWebViewData(
    val id: String?,
    val html: String?,
    val url: String?,
    val ratio: String?,
    val size: Size?
)
