/*
 * Forwards position changes to an attached player as seeks, unless attachPlayer found ad breaks
 * past the start while the ad state is ImaType. Before attachPlayer runs, player is null and
 * positions are dropped.
 */
package com.evtetec.media.player.thumbnails.core

import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.thumbnail.ThumbnailListener
import com.evtetec.media.player.thumbnail.ThumbnailRegistry

open class PlayerThumbnailListener : ThumbnailListener {
    private var player: MediaPlayer? = null
    private var showThumbnails: Boolean = true

    override fun onPositionChanged(position: Int) {
        if (showThumbnails) {
            player?.seekToMillis(position)
        }
    }

    override fun attachPlayer(player: MediaPlayer) {
        this.player = player

        val adsManager = player.adsManager
        if (adsManager != null) {
            val adSchedule = adsManager.getAdBreakSchedule(player.duration)
            // A schedule whose only break sits at 0, or a null schedule, counts as having no
            // breaks.
            val hasAdBreaks = adSchedule?.any { it.first > 0 } == true

            showThumbnails = !(hasAdBreaks && adsManager.adState == AdType.ImaType)
        } else {
            showThumbnails = true
        }
    }

    override fun release() {
        ThumbnailRegistry.unregister(this)
    }
}
