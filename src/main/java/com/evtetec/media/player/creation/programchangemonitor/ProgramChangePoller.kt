/*
 * Polls for program changes on a timer whose delay is recomputed from the helper's current
 * schedule before each wait. Each tick runs ProgramChangeHelper.loadChangeEvents and emits its
 * result. The timer stream is built once and shared, so all callers of events() see the same
 * ticks.
 */
package com.evtetec.media.player.creation.programchangemonitor

import com.evtetec.media.player.base.PlayerEvents
import com.evtetec.media.player.base.model.PlayerUpdate
import io.reactivex.Observable
import java.util.Date

internal class ProgramChangePoller(
    private val programChangeHelper: ProgramChangeHelper
) : PlayerEvents {
    override fun events(): Observable<PlayerUpdate> = programChanges

    private val programChanges: Observable<PlayerUpdate> = sharedIntervalStream(
        calculateInterval = this::calculateInterval,
        mapper = { loadChangesFromHelper() }
    )

    /**
     * Returns -1 for a missing date; past dates also come out negative.
     */
    private fun millisUntil(date: Date?): Long {
        if (date == null) return -1L
        return date.time - nowMillis()
    }

    /**
     * Example: a current start 5 minutes ahead (300000 > 60000) gives 600000. Otherwise a next
     * start 90 s ahead gives 90000, and a missing or past next start falls back to 600000.
     */
    internal fun calculateInterval(): Long {
        val schedule = programChangeHelper
            .currentMediaItem
            .schedule
        val currentStart = millisUntil(schedule?.current?.start)
        if (currentStart > ONE_MINUTE_MILLIS) return TEN_MINUTES_MILLIS

        val nextStart = millisUntil(schedule?.next?.start)
        return if (nextStart >= 0L) nextStart else TEN_MINUTES_MILLIS
    }

    private fun loadChangesFromHelper() = programChangeHelper.loadChangeEvents().toObservable()

    private companion object {
        private const val ONE_MINUTE_MILLIS = 60_000L
        private const val TEN_MINUTES_MILLIS = 600_000L
    }
}
