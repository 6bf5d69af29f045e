/*
 * Keeps playback progress per content ID in an in-memory map and answers reads as Single values.
 * Entries are dropped once content is reported as completed.
 */
package com.evtetec.media.common.progress

import io.reactivex.Single

class ProgressCache(
    override val saveInterval: Int = 10_000,
    override val completionPercentage: Double = 0.9
) : ProgressSource, ProgressApi {

    private val progressByContentId: MutableMap<String, Int> = mutableMapOf()

    /**
     * Unknown IDs yield 0, so new content reads as starting at the beginning.
     */
    override fun getSavedProgress(mediaId: String): Single<Int> =
        Single.just(progressByContentId[mediaId] ?: 0)

    // Completed content is forgotten so that it starts again from the beginning.
    override fun saveProgress(contentId: String, progress: Int, sourceId: String?, isCompleted: Boolean) {
        if (isCompleted) {
            progressByContentId.remove(contentId)
        } else {
            // Saving again for the same ID overwrites the earlier value.
            progressByContentId[contentId] = progress
        }
    }
}
