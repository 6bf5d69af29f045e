package com.evtetec.media.player.ads

/**
 * Returns "preroll" for a first break at the stream start, "postroll" for a last break ending at the
 * stream end, and "midroll" otherwise.
 */
fun classifyAdBreak(adBreakIndex: Int, adBreakStart: Int, adBreakEnd: Int, adBreakSize: Int, absoluteStreamDuration: Int): String {
    return when {
        // Preroll is tested first, so a single break covering the whole stream counts as preroll,
        // not postroll.
        adBreakIndex == 0 && adBreakStart == 0 -> "preroll"
        adBreakIndex == adBreakSize - 1 && adBreakEnd == absoluteStreamDuration -> "postroll"
        else -> "midroll"
    }
}
