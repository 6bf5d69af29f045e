/*
 * One schedule slot: id, start and end strings, each null when absent.
 */
package com.evtetec.media.datasource.cfa.model

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MediaScheduleSlot(
    val id: String? = null,
    val start: String? = null,
    val end: String? = null,
)
