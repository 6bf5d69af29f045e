/*
 * Turns manifest-marker render-state events into ad-break and ad notifications, and tracks how far
 * playback has moved into the current ad. initialize subscribes to all render-state events,
 * deduplicated by identifier. Content events close any open break, AdBreak markers open a break or
 * switch ads through handleManifestMarker, and the other event types are ignored. A second
 * subscription, to adInfoIndexStream, polls each started ad once per second for its remaining
 * value, which is stop minus the player position, and updateAdOffset turns that into
 * adStartOffset. Both subscriptions share one CompositeDisposable, which release clears.
 */
package com.evtetec.media.player.ads.dmm

import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.player.ads.AdSystemType
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.ads.Ad2
import com.evtetec.media.player.ads.AssetInfo
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.WalkmanPositions
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * AdController interface implementation that handles any ads contained within dynamic manifest
 * markers.
 */
class DmmLiveAdsManager(private val walkman: WalkmanPlayer) : AdController {
    private var inAdBreak = false
    private var currentAd: AdInfo? = null
    private var currentAdBreak: AdBreak2? = null
    private val disposables = CompositeDisposable()
    private var enabled = true
    /**
     * -1 means no ad. It is set to 0 when a marker arrives and then rewritten by each offset
     * update.
     */
    private var adStartOffset = -1L

    override val isAdAvailable = true
    override val adState = AdType.DynamicManifestMarkersType

    private val adBreakSubject = PublishSubject.create<AdBreak2>()
    private val adBreakEndSubject = PublishSubject.create<AdBreak2>()
    private val adSubject = PublishSubject.create<AdInfo>()
    private val adEndSubject = PublishSubject.create<AdInfo>()

    override val adStartEvents: Observable<AdBreak2>
        get() = adBreakSubject.hide()

    override val adEndEvents: Observable<AdBreak2>
        get() = adBreakEndSubject.hide()

    override val adInfoStream: Observable<AdInfo>
        get() = adSubject.hide()

    override val completionStream: Observable<Unit>
        get() = Observable.empty()

    override val adInfoUpdates: Observable<AdInfo>
        get() = adEndSubject.hide()

    /**
     * Each access builds a new chain. Every ad emitted on adInfoStream starts its own one-second
     * poll, flatMap merges the polls, and distinctUntilChanged drops a pair equal to the previous
     * one, as happens when the position does not move between ticks.
     */
    override val adInfoIndexStream: Observable<Pair<AdInfo, Int>>
        get() = adInfoStream.flatMap { adInfo ->
            createOffsetStream(adInfo)
        }.distinctUntilChanged()

    override val adBreakStream: Observable<Pair<AdBreak2, Int>>
        get() = Observable.empty()

    // Emits the remaining time of the ad every second until another ad becomes current.
    private fun createOffsetStream(adInfo: AdInfo): Observable<Pair<AdInfo, Int>> =
        Observable.interval(
            1000, TimeUnit.MILLISECONDS,
            AndroidSchedulers.mainThread()
        )
            .filter { isAdBreakActive(it) }
            .flatMap { emitRemainingOffset(adInfo, it) }
            .takeUntil { isAdChanged(it) }

    /**
     * Ticks that arrive while no break is open are dropped, but the interval keeps running.
     */
    private fun isAdBreakActive(period: Long): Boolean {
        return isActive
    }

    private fun emitRemainingOffset(
        adInfo: AdInfo,
        period: Long
    ): Observable<Pair<AdInfo, Int>> {
        // Example: stop 95 and position 80 give a pair of (adInfo, 15); the value goes negative
        // once the position passes stop.
        val diff = adInfo.ad.stop - WalkmanPositions.position(walkman).toInt()
        return Observable.just(adInfo to diff)
    }

    /**
     * With takeUntil's predicate form, the pair that matches is still emitted before the poll
     * completes. So a replaced or ended ad gets one final pair on the first tick after currentAd
     * changes.
     */
    private fun isAdChanged(offsetPair: Pair<AdInfo, Int>): Boolean =
        currentAdInfo != offsetPair.first

    override val isActive: Boolean
        get() = inAdBreak

    override val currentAdInfo: AdInfo?
        get() = currentAd

    override fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>>? = null

    override fun toAbsolutePosition(contentPosition: Int): Int = contentPosition

    override fun convertAbsolutePositionToContentPosition(
        absolutePosition: Int,
        timeUnit: TimeUnit
    ): Int = absolutePosition

    override fun seekToAbsolute(position: Int) = super.seekToAbsolute(position)

    override fun prepareAt(
        absolutePosition: Int,
        mediaPlayer: MediaPlayer
    ): Single<MediaPlayer> =
        Single.fromCallable {
            // As with any deferred Single, the seek happens only on subscription.
            walkman.seekToMillis(absolutePosition)
            mediaPlayer
        }

    override fun addObstructions(group: ViewGroup?, vararg views: View?) =
        super.addObstructions(group, *views)

    override fun setEnabled(enabled: Boolean) {
        this.enabled = enabled
    }

    override fun start() = super.start()

    override fun release() {
        // clear() disposes both subscriptions but leaves the composite usable, so initialize can
        // add new ones afterward.
        disposables.clear()
    }

    override val errors: Observable<out Throwable>
        get() = super.errors

    override fun initialize() {
        // Deduplication here compares identifiers across all event types, not only markers.
        disposables.add(walkman.observeRenderState()
            .distinctUntilChanged { metadata -> metadata.identifier }
            .subscribe(
                { metadata -> handleMetadataEvent(metadata) },
                { error -> logMetadataError(error) }
            )
        )
        trackAdOffset()
    }

    private fun handleMetadataEvent(event: MediaEvent) {
        when (event) {
            is MediaEvent.Content -> {
                // Content outside a break changes nothing. Inside one, the ad end and then the
                // break end are emitted before the state and offset reset.
                if (isActive) {
                    currentAdInfo?.let { adInfo -> adEndSubject.onNext(adInfo) }
                    currentAdBreak?.let { adBreak -> adBreakEndSubject.onNext(adBreak) }
                    inAdBreak = false
                    currentAd = null
                    currentAdBreak = null
                    adStartOffset = -1L
                }
            }
            is MediaEvent.AdBreak -> handleManifestMarker(event)
            is MediaEvent.AssetInfo, is MediaEvent.TimedEvent, MediaEvent.Empty -> Unit
        }
    }

    private fun logMetadataError(error: Throwable) {
        Log.e(TAG, "MetadataObservable error $error", error)
    }

    private fun trackAdOffset() =
        disposables.add(adInfoIndexStream
            .subscribe { updateAdOffset(it) }
        )

    private fun updateAdOffset(
        offsetPair: Pair<AdInfo, Int>
    ) {
        // Stores the elapsed part as duration minus remaining: duration 30000 and remaining 12000
        // give 18000.
        adStartOffset = (offsetPair.first.ad.duration - offsetPair.second).toLong()
    }

    private fun handleManifestMarker(manifestMarker: MediaEvent.AdBreak) {
        adStartOffset = 0L
        // A null marker duration becomes 0 and any other is scaled by 1000, so 15.5 becomes 15500;
        // start and stop are cut to Int.
        val ad = Ad2(
            id = manifestMarker.identifier,
            duration = ((manifestMarker.duration ?: 0.0) * 1000).toInt(),
            system = AdSystemType.SERVER_SIDE.typeName,
            assetInfo = AssetInfo(walkman.mediaInfo.indicatedBitrate.toInt()),
            start = manifestMarker.startTime.toInt(),
            stop = manifestMarker.endTime.toInt()
        )
        // Missing marker counts become -1. adBreakIndex comes from index and index comes from
        // breakIndex, as written.
        val adInfo = AdInfo(
            ad = ad,
            adBreakIndex = manifestMarker.index ?: -1,
            index = manifestMarker.breakIndex ?: -1,
            adBreakSize = manifestMarker.count ?: -1,
            adRollType = "midroll"
        )
        // Inside a break, a marker whose AdInfo equals the current one emits nothing. A different
        // one ends the current ad before announcing the new one.
        if (isActive) {
            if (currentAdInfo != adInfo) {
                currentAdInfo?.let { adEndSubject.onNext(it) }
                adSubject.onNext(adInfo)
            }
        } else {
            // Outside a break, the break start is emitted before the first ad, and the break's
            // index and start come from that ad.
            inAdBreak = true
            val adBreak = AdBreak2(
                index = adInfo.adBreakIndex,
                start = adInfo.ad.start,
                deliveryType = AdSystemType.SERVER_SIDE.typeName,
                adRollType = "midroll"
            )
            adBreakSubject.onNext(adBreak)
            currentAdBreak = adBreak
            adSubject.onNext(adInfo)
        }
        // currentAd is assigned after the notifications, so any listener that reads currentAdInfo
        // during them still sees the previous ad. The old ad's poll stops on its next tick once
        // this changes.
        currentAd = adInfo
    }

    companion object {
        private const val TAG = "DMMLiveAdsManager"
    }
}
