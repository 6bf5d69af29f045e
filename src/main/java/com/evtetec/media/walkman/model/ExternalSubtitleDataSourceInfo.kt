/*
 * Pairs a subtitle file path with the text track it supplies.
 */
package com.evtetec.media.walkman.model

import com.evtetec.media.player.common.model.Track

data class ExternalSubtitleDataSourceInfo(
    val path: String,
    val track: Track.TextTrack,
)
