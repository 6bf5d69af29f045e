/*
 * Holds one peripheralScale factor, which is 1.0 when JSON omits it.
 */
package com.evtetec.api.unison.raw.visualeffect

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LinearScaleData(
    val peripheralScale: Float = 1.0f,
)
