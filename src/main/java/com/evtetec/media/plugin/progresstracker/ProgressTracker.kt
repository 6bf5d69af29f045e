/*
 * Reports the playback position to every progress API as player events arrive. Each callback
 * funnels into saveProgress, which clamps the position to the duration and drops it unless saving
 * is enabled and it lies in 1..duration. It then records the position as lastSavedPosition and
 * sends it with a completion flag. Only onDurationMillis ticks apply the per-API interval filter.
 */
package com.evtetec.media.plugin.progresstracker

import com.evtetec.media.common.progress.ProgressApi
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.model.AdBreakData
import com.evtetec.media.plugin.model.BufferedData
import com.evtetec.media.plugin.event.StallingEvent
import kotlin.math.min
import kotlin.math.roundToInt

class ProgressTracker(private val progressApis: List<ProgressApi>, private val contentId: String,
                      private val duration: Int, private val shouldSaveProgress: Boolean, private val contentSource: String?) : PlayerPlugin {

    companion object

    /**
     * This is set whenever a position passes the gate, even if the interval filter lets no API
     * through.
     */
    private var lastSavedPosition = 0

    /**
     * For example, with a duration of 100000 and a percentage of 0.9, completion starts at
     * position 90000.
     */
    private fun reachedPercentage(position: Int, percentage: Double): Boolean = position >= (percentage * duration).roundToInt()

    private fun saveProgress(playerPosition: Int, checkInterval: Boolean = false) {
        val position = min(playerPosition, duration)
        if (shouldSaveProgress && position in 1..duration) {
            lastSavedPosition = position
            progressApis.forEach { api ->
                if (!checkInterval || position % api.saveInterval < 1000) {
                    api.saveProgress(contentId, position, contentSource, reachedPercentage(position, api.completionPercentage))
                }
            }
        }
    }

    override fun onWatchTime(millis: Int) = saveProgress(millis)

    override fun onDurationMillis(millis: Int) {
        // Positions less than a second past the last saved one count as the last saved one
        val durationMillis = if (millis < lastSavedPosition + 1000) lastSavedPosition else millis
        // Skip if already saved no need to duplicate
        if (durationMillis == lastSavedPosition) return
        // Positions behind the last saved one also take the first branch, so they are skipped too.
        saveProgress(durationMillis, true)
    }

    override fun onSeekStart(position: Int) = saveProgress(position)
    override fun onSeekPosition(position: Int) = saveProgress(position)
    override fun onAdBreakSkip(position: Int) = saveProgress(position)
    override fun onStall(position: Int, stallingEvent: StallingEvent, bufferedData: BufferedData) = saveProgress(position)

    override fun start(position: Int, isReplay: Boolean, inAd: Boolean) = saveProgress(position)
    /**
     * A break within 3 seconds of the start gives a position of at most 0, which the range check
     * drops.
     */
    override fun onAdBreakStart(position: Int, adBreakData: AdBreakData?) = saveProgress(position - 3000)
    /**
     * A position past the end is clamped to the duration.
     */
    override fun onAdBreakEnd(position: Int, adBreakData: AdBreakData?) = saveProgress(position + 3000)

}
