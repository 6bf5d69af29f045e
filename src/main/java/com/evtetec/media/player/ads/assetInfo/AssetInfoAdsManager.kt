/*
 * Turns asset-info render-state events from the player into ad-break and ad start and end
 * notifications. initialize subscribes to the player's render state, keeps only AssetInfo events
 * and drops consecutive events with the same identifier. handleMetadata then drives a small state
 * machine held in inAdBreak, currentAd and currentAdBreak. An ad asset opens a break if none is
 * open and starts a new AdInfo, ending the previous ad first; a non-ad asset ends the current ad
 * and break. Positions pass through unchanged, several streams are always empty, and release
 * disposes the single subscription made by initialize.
 */
package com.evtetec.media.player.ads.assetInfo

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
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.Disposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

/**
 * AdController interface implementation that handles ads in asset events.
 */
internal class AssetInfoAdsManager(private val walkman: WalkmanPlayer) : AdController {
    /**
     * True from the first ad asset until the next non-ad asset; isActive reads it directly.
     */
    private var inAdBreak = false
    private var currentAd: AdInfo? = null
    private var currentAdBreak: AdBreak2? = null

    private var subscription: Disposable? = null

    private var enabled = true

    override val isAdAvailable: Boolean = true
    override val adState: AdType = AdType.AssetInfoType

    /**
     * PublishSubjects are hot: a subscriber only sees notifications emitted after it subscribes,
     * and nothing is replayed.
     */
    private val adBreakSubject = PublishSubject.create<AdBreak2>()
    private val adBreakEndSubject = PublishSubject.create<AdBreak2>()
    private val adSubject = PublishSubject.create<AdInfo>()
    private val adEndSubject = PublishSubject.create<AdInfo>()

    /**
     * hide() exposes the subject as a plain Observable, so callers cannot push events into it.
     */
    override val adStartEvents: Observable<AdBreak2>
        get() = adBreakSubject.hide()

    override val adEndEvents: Observable<AdBreak2>
        get() = adBreakEndSubject.hide()

    override val adInfoStream: Observable<AdInfo>
        get() = adSubject.hide()

    override val completionStream: Observable<Unit>
        get() = Observable.empty()

    /**
     * Carries ad end notifications, emitted when an ad is replaced by the next ad or when its
     * break ends.
     */
    override val adInfoUpdates: Observable<AdInfo>
        get() = adEndSubject.hide()

    override val adInfoIndexStream: Observable<Pair<AdInfo, Int>>
        get() = Observable.empty()

    override val adBreakStream: Observable<Pair<AdBreak2, Int>>
        get() = Observable.empty()

    /**
     * Deduplicating by identifier keeps a repeated event for the same asset from restarting its
     * ad. An error ends the Rx stream, so no later events are handled after ignoreError runs.
     */
    override fun initialize() {
        subscription = walkman.observeRenderState()
            .ofType(MediaEvent.AssetInfo::class.java)
            .distinctUntilChanged { metadata -> metadata.identifier }
            .subscribe(::handleMetadata, ::ignoreError)
    }

    override val isActive: Boolean
        get() = inAdBreak

    override val currentAdInfo: AdInfo?
        get() = currentAd

    /**
     * There is no schedule up front; breaks are only discovered from incoming events.
     */
    override fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>>? = null

    /**
     * Content and absolute positions are the same value here, in both directions.
     */
    override fun toAbsolutePosition(contentPosition: Int): Int = contentPosition

    override fun convertAbsolutePositionToContentPosition(
        absolutePosition: Int,
        timeUnit: TimeUnit
    ): Int = absolutePosition

    override fun seekToAbsolute(position: Int) = super.seekToAbsolute(position)

    /**
     * The seek runs when the returned Single is subscribed, not when prepareAt is called, and the
     * same player is emitted.
     */
    override fun prepareAt(
        absolutePosition: Int,
        mediaPlayer: MediaPlayer
    ): Single<MediaPlayer> =
        Single.fromCallable {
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
        subscription?.dispose()
    }

    override val errors: Observable<out Throwable>
        get() = super.errors

    private fun handleMetadata(metadata: MediaEvent.AssetInfo) {
        // Events with a null payload change nothing.
        metadata.payload?.let { asset ->
            if (!asset.isAd) {
                // A non-ad asset outside a break is a no-op. Inside one, the ad end is emitted
                // before the break end, and only then is the state cleared.
                if (isActive) {
                    currentAdInfo?.let { adInfo -> adEndSubject.onNext(adInfo) }
                    currentAdBreak?.let { adBreak -> adBreakEndSubject.onNext(adBreak) }
                    inAdBreak = false
                    currentAd = null
                    currentAdBreak = null
                }
            } else {
                // Trace for assets adA, adB, content: adA emits a break start and adA; adB emits
                // adA's end and then adB; content emits adB's end and the break end.
                if (!isActive) {
                    inAdBreak = true
                    AdBreak2(
                        deliveryType = AdSystemType.SERVER_SIDE.typeName,
                        adRollType = "midroll"
                    ).run {
                        adBreakSubject.onNext(this)
                        currentAdBreak = this
                    }
                } else {
                    currentAdInfo?.let { adInfo -> adEndSubject.onNext(adInfo) }
                }
                // The duration is cut to an Int, and the bitrate is read when the ad starts. The
                // index fields are -1 because an asset event gives no position within the break.
                currentAd = AdInfo(
                    ad = Ad2(
                        id = asset.assetId,
                        duration = (asset.duration.toInt()),
                        system = AdSystemType.SERVER_SIDE.typeName,
                        assetInfo = AssetInfo(walkman.mediaInfo.indicatedBitrate.toInt())
                    ),
                    adBreakIndex = -1,
                    index = -1,
                    adBreakSize = -1,
                    adRollType = "midroll"
                ).apply {
                    adSubject.onNext(this)
                }
            }
        }
    }

    /**
     * Errors are swallowed without logging; the subscription has already terminated by this point.
     */
    private fun ignoreError(error: Throwable) {
        // Suppress
    }
}
