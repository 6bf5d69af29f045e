/*
 * Holds one ad with its index, its break's index and size, and roll type.
 */
package com.evtetec.media.player.ads

data class AdInfo(
    val ad: Ad2,
    val index: Int,
    val adBreakIndex: Int,
    val adBreakSize: Int,
    val adRollType: String,
    val learnMoreUrl: String? = null
)
