/*
 * Enumerates bitrate units from BPS through GBPS, declared in ascending order of magnitude.
 */
package com.evtetec.media.player.common

enum class BitrateUnit(
) {
    BPS,
    KBPS,
    MBPS,
    GBPS
}
