/*
 * One schedule slot with an optional id and java.util.Date start and end.
 */
package com.evtetec.media.datasource.model

import java.util.Date

data class MediaItemScheduleSlot(
        val id: String? = null,
        val start: Date? = null,
        val end: Date? = null)
