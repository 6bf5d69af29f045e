/*
 * Distinguishes live streams from on-demand playback with two fixed constants.
 */
package com.evtetec.media.datasource.model

enum class StreamType {
    LIVE,
    ON_DEMAND
}
