/*
 * Describes an ad break given to onAdBreakStart and onAdBreakEnd, with every field defaulted.
 */
package com.evtetec.media.plugin.model

data class AdBreakData(
    val id: String? = null,
    val duration: Int = 0,
    val adRollType: String? = null,
    val deliveryType: String? = null,
    val optional: Map<String, Any>? = null,
)
