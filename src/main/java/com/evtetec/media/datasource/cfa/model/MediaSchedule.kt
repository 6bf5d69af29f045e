/*
 * Holds the current and next schedule slots, both optional and null by default.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaSchedule(
    val current: MediaScheduleSlot? = null,
    val next: MediaScheduleSlot? = null,
)
