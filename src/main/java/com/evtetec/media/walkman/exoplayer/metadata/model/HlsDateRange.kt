/*
 * Holds one HLS date range with an optional start, a duration, an ad type and a payload.
 */
package com.evtetec.media.walkman.exoplayer.metadata.model

import java.util.Date

data class HlsDateRange(
    val id: String,
    val startTime: Long?,
    val startDate: Date?,
    val duration: Long,
    val classType: AdDataType,
    val data: String
)
