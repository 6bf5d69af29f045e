/*
 * Defines what an ad integration offers the player: Rx streams of ad break and ad info events, a
 * prepare step that returns a MediaPlayer through a Single, and conversions between absolute and
 * content positions. Several members have default bodies, so an implementer can leave them out.
 */
package com.evtetec.media.player.ads

import android.view.View
import android.view.ViewGroup
import com.evtetec.media.player.MediaPlayer
import io.reactivex.Observable
import io.reactivex.Single
import java.util.concurrent.TimeUnit

interface AdController {
    val adState: AdType
    val adStartEvents: Observable<AdBreak2>
    val adEndEvents: Observable<AdBreak2>
    /**
     * Defaults to Observable.never(), which never emits or completes unless an implementer
     * overrides it; errors below has the same default.
     */
    val completionStream: Observable<Unit>
        get() = Observable.never()
    val adBreakStream: Observable<Pair<AdBreak2, Int>>
    val adInfoStream: Observable<AdInfo>
    val currentAdInfo: AdInfo?
    val adInfoIndexStream: Observable<Pair<AdInfo, Int>>
    val adInfoUpdates: Observable<AdInfo>
    val isAdAvailable: Boolean
    val errors: Observable<out Throwable>
        get() = Observable.never()
    val isActive: Boolean

    fun initialize()
    fun prepareAt(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer>
    /**
     * start, addObstructions, release and seekToAbsolute all default to empty bodies that do
     * nothing.
     */
    fun start() {}
    fun setEnabled(enabled: Boolean)
    fun addObstructions(viewGroup: ViewGroup?, vararg friendlyObstructionViews: View?) {}
    fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>>?
    fun release() {}
    fun convertAbsolutePositionToContentPosition(absolutePosition: Int, unit: TimeUnit = TimeUnit.MILLISECONDS): Int
    fun toAbsolutePosition(contentPosition: Int): Int
    fun seekToAbsolute(absolutePosition: Int) {}
}
