/*
 * Tracks ad breaks that sit inside the played stream's timeline and exposes them as Rx streams:
 * break start and end, ad start, quartiles and progress. Playback is taken to be in an ad when the
 * player's render metadata id is one of the ad ids gathered from the breaks. initialize() must run
 * before any stream getter is read, because it collects those ids and assigns the lateinit
 * observables; start() then subscribes the skip stream and may seek back to an unviewed break. The
 * streams and the seek methods share the mutable flags below and each break's wasViewed. Positions
 * convert between absolute time and content time by subtracting break durations.
 */
package com.evtetec.media.player.ads.preplay

import android.util.Log
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.Ad2
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.ads.classifyAdBreak
import com.evtetec.media.player.common.model.MediaEvent
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.currentPositionMs
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * While gracePeriodMs runs after a completed break, crossed breaks are neither started nor
 * reported but skipped; zero or a negative value turns the grace period off.
 */
class ServerSideAdsManager(
    private val adBreaks: List<AdBreak2>,
    private val walkman: WalkmanPlayer,
    val gracePeriodMs: Int
) : AdController {
    /**
     * Filled by initialize(); a metadata id found here means playback is inside an ad. As a set,
     * duplicate ids collapse.
     */
    private val adIds = HashSet<String>()
    /**
     * Completion source for a break ended by disabling ads in the middle of it rather than by its
     * last ad finishing.
     */
    private val seekedAdBreakSubject = PublishSubject.create<AdBreak2>()
    /**
     * Emitted on every break completion, again after a grace period that ends inside a break, and
     * by most setEnabled calls.
     */
    private val adBreakFinishedSubject = PublishSubject.create<Unit>()
    private var enabled = true

    override val isAdAvailable: Boolean = true
    override val adState: AdType = AdType.PreplayType
    /**
     * All assigned in setUpObservables(); reading them before initialize() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var adBreakStartedObservable: Observable<AdBreak2>
    private lateinit var adBreakCompletedObservable: Observable<AdBreak2>
    private lateinit var adBreakProgressChangedObservable: Observable<Pair<AdBreak2, Int>>
    private lateinit var adBreakBoundaryCrossedObservable: Observable<AdBreak2>
    private lateinit var adStartedObservable: Observable<AdInfo>
    private lateinit var firstQuartileObservable: Observable<AdInfo>
    private lateinit var midpointObservable: Observable<AdInfo>
    private lateinit var thirdQuartileObservable: Observable<AdInfo>
    private lateinit var adProgressObservable: Observable<Pair<AdInfo, Int>>

    // The state of the player is tracked by the following properties.
    private var adBreakActive = false
    private var inGracePeriod = false
    /**
     * Written by prepareAt(). While it is still null, the check in start() compares null with a
     * break and yields false, so nothing is blocked.
     */
    private var lastAdBreak: AdBreak2? = null
    /**
     * Sentinel for "no ad"; it is compared with != rather than tested for null.
     */
    private var currentAd: AdInfo = EMPTY_AD_STATE
    /**
     * Keeps start() from subscribing the skip stream more than once.
     */
    private var boundarySubscribed = false

    private val disposables = CompositeDisposable()

    override val currentAdInfo: AdInfo?
        get() = if (isActive && currentAd != EMPTY_AD_STATE) currentAd else null
    override val isActive: Boolean
        get() = adBreakActive && isEnabled()

    fun isEnabled() = enabled

    override val adStartEvents: Observable<AdBreak2>
        get() = adBreakStartedObservable
    override val adEndEvents: Observable<AdBreak2>
        get() = adBreakCompletedObservable

    /**
     * Each break's start is mapped to content time and turned into a percent of contentDuration.
     * Example: a break 0..15000 with totalDuration 15000, then a break at 30000, contentDuration
     * 100000: content position 15000, giving 15, paired with that break's wasViewed.
     */
    override fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>> {
        if (contentDuration > 0 && adBreaks.isNotEmpty() && isEnabled()) {
            return adBreaks.map { adBreak ->
                val position = convertAbsolutePositionToContentPosition(adBreak.start)
                val percent = if (position >= 0) {
                    (position.toFloat() / contentDuration * 100f).roundToInt()
                } else {
                    0
                }
                Pair(percent, adBreak.wasViewed)
            }
        }

        // Empty when the duration is not positive, there are no breaks or ads are disabled.
        return emptyList()
    }

    override val adInfoIndexStream: Observable<Pair<AdInfo, Int>>
        get() = adProgressObservable

    override val adInfoStream: Observable<AdInfo>
        get() = adStartedObservable

    override val adBreakStream: Observable<Pair<AdBreak2, Int>>
        get() = adBreakProgressChangedObservable

    override val completionStream: Observable<Unit>
        get() = adBreakFinishedSubject.share()

    override val adInfoUpdates: Observable<AdInfo>
        get() = adStartedShared

    /**
     * Carries ads as they end: the previous ad when new metadata arrives, and the current ad when
     * ads are disabled mid-break.
     */
    private val adStartedSubject = PublishSubject.create<AdInfo>()

    /**
     * One shared subscription, read by adInfoUpdates and by the break-completion stream.
     */
    private val adStartedShared = adStartedSubject.share()

    private fun hasCurrentAd(): Boolean {
        return currentAd != EMPTY_AD_STATE
    }

    private fun setUpObservables() {
        currentAd = EMPTY_AD_STATE
        // Drops empty render states and repeats of the same id, and is shared so every derived
        // stream uses one upstream subscription.
        val metadataChanges = walkman.observeRenderState()
            .filter { it !is MediaEvent.Empty }
            .distinctUntilChanged { metadata -> metadata.id }
            .share()

        // distinctUntilChanged on the boolean keeps only the switch from content to ad.
        // EMPTY_AD_BREAK is reached only when adBreaks is empty, since minByOrNull then returns
        // null.
        adBreakBoundaryCrossedObservable = metadataChanges
            .map { adIds.contains(it.id) }
            .distinctUntilChanged()
            .filter { isAd -> isAd }
            .map {
                val position = walkman.currentPositionMs()
                // Fall back to the ad break whose start is nearest to the current position.
                adBreaks.findAdBreakAtPosition(position)
                    ?: adBreaks.minByOrNull { abs(position - it.start) }
                    ?: EMPTY_AD_BREAK
            }
            .filter { it != EMPTY_AD_BREAK }
            .share()

        // Only unviewed breaks start, and only outside a grace period with ads enabled; the other
        // crossings are handled by adBreakBoundaryStream.
        adBreakStartedObservable = adBreakBoundaryCrossedObservable
            .filter { !it.wasViewed && !inGracePeriod && isEnabled() }
            .share()

        setUpProgressObservables()

        // Its side effects (ending the prior ad, setting currentAd and adBreakActive) run only
        // while something subscribes to adInfoStream or a quartile stream built on it.
        adStartedObservable = metadataChanges
            .doOnNext {
                // New metadata means the previous ad has ended.
                if (currentAd != EMPTY_AD_STATE) {
                    adStartedSubject.onNext(currentAd)
                }
            }
            .filter { adIds.contains(it.id) && !inGracePeriod && isEnabled() }
            .map {
                val ad = adBreaks.findAdForAsset(walkman.currentPositionMs(), it.id)
                ad to adBreaks.findAdBreakForAd(ad)
            }
            .filter { (_, adBreak) -> !adBreak.wasViewed }
            .map { (ad, adBreak) ->
                val adInfo = AdInfo(
                    ad,
                    ad.getAdPosition(adBreaks),
                    adBreaks.indexOf(adBreak),
                    adBreak.countAds(),
                    classifyAdBreak(
                        adBreaks.indexOf(adBreak),
                        adBreak.start,
                        adBreak.stop,
                        adBreaks.size,
                        walkman.duration
                    )
                )
                currentAd = adInfo
                adBreakActive = true
                adInfo
            }
            .share()

        firstQuartileObservable = quartileObservable(0.25).share()
        midpointObservable = quartileObservable(0.5).share()
        thirdQuartileObservable = quartileObservable(0.75).share()

        // A break completes either when its finished ad has index equal to adBreakSize, or when
        // setEnabled pushes it through seekedAdBreakSubject. The !wasViewed filter keeps one break
        // from completing twice.
        adBreakCompletedObservable = Observable.merge(
            adStartedShared
                .filter { it.index == it.adBreakSize }
                .map { adBreaks.findAdBreakForAd(it.ad) }
                .filter { it != EMPTY_AD_BREAK && !it.wasViewed }
                .doOnNext {
                    // While disabled the break is still reported complete but stays unviewed.
                    if (isEnabled()) {
                        it.wasViewed = true
                    }
                }
                .share(),
            seekedAdBreakSubject.share()
        )
            .doOnNext {
                currentAd = EMPTY_AD_STATE
                adBreakFinishedSubject.onNext(Unit)
            }
            .share()

        // This subscription also keeps the completion chain live. Example: with gracePeriodMs
        // 3000, inGracePeriod holds for 3 s on the main thread, then is cleared and completion is
        // emitted again if the playhead is still within a break.
        disposables.add(
            adBreakCompletedObservable
                .doOnNext { adBreakActive = false }
                .filter { gracePeriodMs > 0 }
                .map {
                    inGracePeriod = true
                    Log.d("ServerSideAdsManager", "Ad grace period started")
                }
                .delay(gracePeriodMs.toLong(), TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
                .doFinally { inGracePeriod = false }
                .subscribe {
                    inGracePeriod = false
                    if ((adBreaks.findAdBreakAtPosition(walkman.currentPositionMs()) ?: EMPTY_AD_BREAK) !== EMPTY_AD_BREAK) {
                        adBreakFinishedSubject.onNext(Unit)
                    }
                }
        )
    }

    private fun setUpProgressObservables() {
        // Ticks every 200 ms, but only while a break is active with a known ad. The source is not
        // shared, so each stream below runs its own timer.
        val ticks = Observable.interval(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .filter { isActive && hasCurrentAd() }

        // Emits the break and the ms left to its stop. Example: stop 60000, position 52400 gives
        // 7600. Nothing is emitted once past the stop, and repeats while paused are dropped.
        adBreakProgressChangedObservable = ticks
            .flatMap {
                val adBreak = adBreaks.getOrNull(currentAd.adBreakIndex)
                val position = walkman.currentPositionMs()
                if (hasCurrentAd() && adBreak != null && adBreak.stop - position >= 0) {
                    Observable.just(adBreak to adBreak.stop - position)
                } else {
                    Observable.empty<Pair<AdBreak2, Int>>()
                }
            }
            .distinctUntilChanged()
            .share()

        // Elapsed ms into the current ad. Example: ad start 40000, position 43500 gives 3500.
        adProgressObservable = ticks
            .map {
                val position = walkman.currentPositionMs()
                val ad = currentAd
                ad to position - ad.ad.start
            }
            .distinctUntilChanged()
            .share()
    }

    // Emits the ad once playback passes the given fraction of its duration.
    private fun quartileObservable(percentage: Double): Observable<AdInfo> {
        // For each started ad, polls the position every duration/8 ms but at least every 500 ms.
        // Example: duration 16000 polls every 2000 ms, and the midpoint fires at the first poll at
        // or past start+8000.
        return adInfoStream
            .flatMapSingle { adInfo ->
                Observable.interval((adInfo.ad.duration / 8L).coerceAtLeast(500L), TimeUnit.MILLISECONDS)
                    .map { walkman.currentPositionMs() }
                    .filter { position -> position >= adInfo.ad.start + adInfo.ad.duration * percentage }
                    .firstOrError()
                    .map { adInfo }
            }
    }

    /**
     * Assumes breaks sorted by start in absolute time. Example: breaks at 0 (15000) and 60000
     * (30000), content 10000: 10000 > 0 adds 15000, then 25000 <= 60000 returns 25000. A position
     * equal to a break's start maps in front of it.
     */
    override fun toAbsolutePosition(contentPosition: Int): Int {
        var remainder = contentPosition
        for (adBreak in adBreaks) {
            if (remainder <= adBreak.start) {
                return remainder
            }
            remainder += adBreak.totalDuration
        }
        return remainder
    }

    /**
     * Fully passed breaks subtract their totalDuration; a break containing the position subtracts
     * only the part played, so every point inside a break maps to the same content time. The
     * result is clamped at zero and converted from ms into timeUnit.
     */
    override fun convertAbsolutePositionToContentPosition(
        absolutePosition: Int,
        timeUnit: TimeUnit
    ): Int {
        var remainder = absolutePosition
        adBreaks.filter { absolutePosition >= it.start }.forEach { adBreak ->
            remainder -= if (absolutePosition >= adBreak.stop) {
                adBreak.totalDuration
            } else {
                absolutePosition - adBreak.start
            }
        }
        return timeUnit.convert(max(remainder, 0).toLong(), TimeUnit.MILLISECONDS).toInt()
    }

    /**
     * Null ad groups, ads and ids are skipped.
     */
    override fun initialize() {
        adIds.addAll(
            adBreaks.asSequence()
                .flatMap { it.adGroups ?: emptyList() }
                .flatMap { it.ads ?: emptyList() }
                .mapNotNull { it.id }
        )
        setUpObservables()
    }

    /**
     * Note that preRollAd is the last break starting before the playhead, not necessarily one
     * containing it.
     */
    override fun start() {
        val playerPosition = walkman.currentPositionMs()
        if (!boundarySubscribed) {
            boundarySubscribed = true
            disposables.add(adBreakBoundaryStream.subscribe())
        }

        // Look for the last ad break starting before the current position.
        val preRollAd = adBreaks.findLast { it.start < playerPosition }

        // Don't replay the ad break that the last seek already handled.
        val afterLastAdBreak = (lastAdBreak != EMPTY_AD_BREAK && lastAdBreak == (adBreaks.findAdBreakAtPosition(playerPosition) ?: EMPTY_AD_BREAK))

        // If no ad break is playing yet, play the unplayed one and then return to the current position.
        if (preRollAd != null &&
            !preRollAd.wasViewed &&
            !adBreakActive &&
            !inGracePeriod &&
            isEnabled() &&
            !afterLastAdBreak
        ) {
            // Seeks 200 ms ahead of the break so the ad boundary is crossed, waits for the next
            // break end, then returns. The chain is held in disposables so release() cancels it.
            with(
                walkman.seekToMillisAsync(preRollAd.start - 200)
                    .flatMap { adEndEvents.firstOrError() }
                    .flatMap { walkman.seekToMillisAsync(playerPosition) }
            ) {
                disposables.add(this.subscribe())
            }
        }
    }

    // Skips ad breaks that are already played or not to be shown.
    private val adBreakBoundaryStream: Observable<Int>
        get() = adBreakBoundaryCrossedObservable
            .filter { it.wasViewed || inGracePeriod || !isEnabled() }
            .flatMapSingle<Any> { adBreak ->
                if (walkman.currentPositionMs() > adBreak.stop) {
                    // Already past the break's end, so no seek is needed.
                    Single.just(Unit)
                } else {
                    // flatMapSingle runs these seeks concurrently if crossings overlap.
                    walkman.seekToMillisAsync(adBreak.stop)
                }
            }
            .map { walkman.currentPositionMs() }

    /**
     * Only flips wasViewed and never moves the player. Example: breaks at 0, 60000 and 120000 with
     * position 90000 mark index 1; a break starting exactly at the position is not marked.
     */
    override fun seekToAbsolute(absolutePosition: Int) {
        if (adBreaks.isNotEmpty() && isEnabled()) {
            // Marks the last break starting before absolutePosition as played. If no break starts
            // before it, none is marked.
            adBreaks.foldIndexed(-1) { index, acc, adBreak ->
                if (adBreak.start < absolutePosition) index else acc
            }.also { if (it >= 0) adBreaks[it].wasViewed = true }
        }
    }

    /**
     * lastAdBreak is updated before the decision, so a second prepareAt into the same break goes
     * straight to the target. The ad path waits for any break completion, not just this break's.
     */
    override fun prepareAt(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> {
        val adBreak = adBreaks.findAdBreakAtPosition(absolutePosition) ?: EMPTY_AD_BREAK
        val wasPaused = !walkman.isPlaying
        val sameAdBreak = lastAdBreak == adBreak
        lastAdBreak = adBreak
        return if (adBreak != EMPTY_AD_BREAK &&
            !adBreak.wasViewed &&
            !wasPaused &&
            isEnabled() &&
            !inGracePeriod &&
            !sameAdBreak
        ) {
            // Play the skipped ad break first, then continue to the requested position.
            walkman.seekToMillisAsync(adBreak.start)
                .flatMap { adBreakCompletedObservable.firstOrError() }
                .flatMap { walkman.seekToMillisAsync(absolutePosition) }
                .map { mediaPlayer }
        } else {
            walkman.seekToMillisAsync(absolutePosition)
                .map {
                    // Re-pauses after the seek so an earlier paused state holds.
                    if (wasPaused) {
                        mediaPlayer.pause()
                    }
                }
                .map { mediaPlayer }
        }
    }

    override fun release() {
        // A disposed CompositeDisposable disposes anything added later at once, so start() after
        // release() keeps no subscription.
        disposables.dispose()
    }

    override fun setEnabled(value: Boolean) {
        // Read before the flag changes, since the streams gate on isEnabled().
        val wasActive = adBreakActive
        enabled = value
        if (wasActive && !value) {
            // Ads were disabled during an ad break: jump to the end of that ad break.
            val activeAdBreak =
                adBreaks.findLast { it.start < walkman.currentPositionMs() }
            // If the current ad is the last one, the emission below already completes the break
            // through the ad-index path.
            val wasAtEnd = currentAd.index == currentAd.adBreakSize

            // Report the current ad as finished.
            if (currentAd != EMPTY_AD_STATE) {
                adStartedSubject.onNext(currentAd)
            }
            activeAdBreak?.let {
                walkman.seekToMillis(activeAdBreak.stop)
                if (!wasAtEnd) {
                    // The last ad completes the ad break through the ad stream; otherwise complete it here.
                    seekedAdBreakSubject.onNext(activeAdBreak)
                }
            }
        } else {
            // Enabling, or disabling outside a break, only signals completion.
            adBreakFinishedSubject.onNext(Unit)
        }
    }

    /**
     * Sentinels compared with ==, and once with ===; EMPTY_AD_STATE uses -1 indexes for "no ad".
     */
    companion object {
        val EMPTY_AD_BREAK = AdBreak2()
        val EMPTY_AD = Ad2()
        private val EMPTY_AD_STATE = AdInfo(EMPTY_AD, -1, -1, -1, "")
    }
}
