/*
 * Progress bar state with a total, a current count and an optional colour style.
 */
package com.evtetec.api.unison.raw.elections.liveactivity

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProgressBar(
    val total: Int,
    val current: Int,
    val colorStyle: String?
)
