/*
 * Holds the pages of a print, and missing pages default to empty.
 */
package com.evtetec.api.unison.raw.issue

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Print(val pages: List<Page> = emptyList())
