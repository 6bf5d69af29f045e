/*
 * Advertising data decoded by Moshi: optional base and custom string-to-string maps.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaAdvertisingInfo(
    val base: Map<String, String>? = null,
    val custom: Map<String, String>? = null
)
