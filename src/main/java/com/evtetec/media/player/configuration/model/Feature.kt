/*
 * Settings for one feature, with a default for every value, so a JSON object with any subset of
 * its keys can be read.
 */
package com.evtetec.media.player.configuration.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Feature(
    val enabled: Boolean = false,
    val endpoint: String? = null,
    val interval: Int = 0,
    val duration: Int = 0,
    val id: String? = null
)
