/*
 * Describes a single ad passed to onAdStart and onAdComplete. Every field has a default, so a
 * caller can build one with only the values it has. The numeric counts default to zero, the slate
 * flag defaults to false, and the other fields default to null.
 */
package com.evtetec.media.plugin.model

data class AdData(
    val id: String? = null,
    val creativeId: String? = null,
    val duration: Int = 0,
    val index: Int = 0,
    val adBreakIndex: Int = 0,
    val adBreakSize: Int = 0,
    val adRollType: String? = null,
    val optional: Map<String, Any>? = null,
    val deliveryType: String? = null,
    val system: String? = null,
    val isAdSlateType: Boolean = false,
    val firstAdSystem: String? = null,
    val firstAdId: String? = null,
    val firstCreativeId: String? = null,
    val stitcherName: String? = null,
    val assetName: String? = null,
    val mediaFileApiFramework: String? = null,
    val streamUrl: String? = null,
    val creativeUrl: String? = null,
    val bitrate: Int? = null,
    val size: Pair<Int, Int>? = null
)
