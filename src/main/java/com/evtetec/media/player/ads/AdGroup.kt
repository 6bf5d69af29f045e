package com.evtetec.media.player.ads

/**
 * Represents a grouping of [Ad2] instances within a particular [AdBreak2]
 */
data class AdGroup(val ads: List<Ad2>? = null) {
    /**
     * Fixed at construction; null ads gives 0, and ads of 15 and 30 total 45.
     */
    val totalDuration: Int = ads?.sumBy { it.duration } ?: 0
}
