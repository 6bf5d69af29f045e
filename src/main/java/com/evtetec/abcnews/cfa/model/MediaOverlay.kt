/*
 * Holds four optional overlay text values, each of which may be null.
 */
package com.evtetec.abcnews.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaOverlay(
    val position: String?,
    val textAlignment: String?,
    val title: String?,
    val subtitle: String?
)
