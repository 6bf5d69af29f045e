package com.evtetec.media.common.progress

/**
 * A store that playback progress is saved to: ProgressTracker saves the position to each one,
 * every saveInterval, and marks the content completed once completionPercentage is reached.
 */
interface ProgressApi {
    val saveInterval: Int
    val completionPercentage: Double

    fun saveProgress(contentId: String, progress: Int, sourceId: String?, isCompleted: Boolean)
}
