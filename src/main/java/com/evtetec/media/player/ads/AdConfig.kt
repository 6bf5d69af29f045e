package com.evtetec.media.player.ads

/**
 * Provides media playback advertising configuration.
 *
 * @param adBreaks List of adBreaks for a piece of content
 * @param type the [AdType] of the content
 */
data class AdConfig(val type: AdType = AdType.NoneType,
                    val adBreaks: List<AdBreak2> = listOf(),
                    val adTag: String? = null)
