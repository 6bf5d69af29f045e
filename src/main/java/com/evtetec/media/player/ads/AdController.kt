package com.evtetec.media.player.ads

import android.view.View
import android.view.ViewGroup
import com.evtetec.media.player.MediaPlayer
import io.reactivex.s
import io.reactivex.z
import java.util.concurrent.TimeUnit

interface AdController {
    val adState: AdType
    val adStartEvents: s<AdBreak2>
    val adEndEvents: s<AdBreak2>
    val completionStream: s<Unit>
        get() = s.S0()
    val adBreakStream: s<Pair<AdBreak2, Int>>
    val adInfoStream: s<AdInfo>
    val currentAdInfo: AdInfo
    val adInfoIndexStream: s<Pair<AdInfo, Int>>
    val adInfoUpdates: s<AdInfo>
    val isAdAvailable: Boolean
    val errors: s<Exception>
    val isActive: Boolean

    fun initialize()
    fun prepareAt(absolutePosition: Int, mediaPlayer: MediaPlayer): z<MediaPlayer>
    fun start()
    fun setEnabled(enabled: Boolean)
    /**
     * Optional hooks: addObstructions, release and seekToAbsolute default to doing nothing.
     */
    fun addObstructions(viewGroup: ViewGroup?, vararg friendlyObstructionViews: View?) {}
    fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>>
    fun release() {}
    /**
     * Unit defaults to TimeUnit.MILLISECONDS when the caller omits it.
     */
    fun convertAbsolutePositionToContentPosition(absolutePosition: Int, unit: TimeUnit = TimeUnit.MILLISECONDS): Int
    fun toAbsolutePosition(contentPosition: Int): Int
    fun seekToAbsolute(absolutePosition: Int) {}
}
