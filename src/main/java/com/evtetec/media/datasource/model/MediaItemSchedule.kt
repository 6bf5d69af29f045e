/*
 * Pairs the current and next schedule slots, either of which may be absent.
 */
package com.evtetec.media.datasource.model

data class MediaItemSchedule(
        val current: MediaItemScheduleSlot? = null,
        val next: MediaItemScheduleSlot? = null)
