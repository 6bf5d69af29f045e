/*
 * Saves playback progress for a content id through the progress repository, pairing the reported
 * position with a per-id value set beforehand through setLastPosition.
 */
package com.evtetec.abcnews.media.progress

import com.evtetec.media.common.progress.ProgressApi
import com.evtetec.model.core.ContentIdentifier
import com.evtetec.model.core.Progress2
import com.evtetec.progress.repository.ProgressRepository
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

class AbcProgressApi(
    private val progressRepository: ProgressRepository,
) : ProgressApi {

    /**
     * Ten minutes in milliseconds (10 * 60 * 1000 = 600000), also used below as the save timeout.
     */
    override val saveInterval = 10 * 60 * 1000

    override val completionPercentage: Double = 0.98

    /**
     * Sent as the second value of Progress.Time for each content id; ProgressTrackerPlugin sets
     * it before creating each tracker.
     */
    private val lastPositions = ConcurrentHashMap<String, Int>()

    fun setLastPosition(contentId: String, position: Int) {
        lastPositions[contentId] = position
    }

    override fun saveProgress(
        contentId: String,
        progress: Int,
        sourceId: String?,
        isCompleted: Boolean,
    ) {
        // An id that was never passed to setLastPosition is saved with 0 as its second value.
        val response = progressRepository.saveProgress(
            ContentIdentifier(contentId) to Progress2.Time(progress.toLong(), (lastPositions[contentId] ?: 0).toLong(), isCompleted),
            originType = null,
            originId = null,
        )

        // The save is started here with empty handlers, so the caller does not wait on its
        // outcome.
        response
            .timeout(saveInterval.toLong(), TimeUnit.MILLISECONDS)
            .subscribe({}, {})
    }
}
