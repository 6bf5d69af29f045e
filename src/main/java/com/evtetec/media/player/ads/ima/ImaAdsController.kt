package com.evtetec.media.player.ads.ima

import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import androidx.media3.common.AdOverlayInfo
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.ads.Ad2 as MediaAd
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdController
import com.evtetec.media.player.ads.AdGroup
import com.evtetec.media.player.ads.AdInfo
import com.evtetec.media.player.ads.AdSystemType
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.error.AdTaggedPlayerException
import com.google.ads.interactivemedia.v3.api.Ad
import com.google.ads.interactivemedia.v3.api.AdEvent
import com.google.ads.interactivemedia.v3.api.AdEvent.AdEventType
import com.google.ads.interactivemedia.v3.api.AdPodInfo
import com.google.ads.interactivemedia.v3.impl.data.zzc
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import java.util.concurrent.TimeUnit

internal class ImaAdsController(
  private val imaPlayer: ImaExoPlayer,
  adTag: String,
) : AdController {
  /**
   * Emits each [AdBreak2] that starts playing.
   */
  private lateinit var adBreakStartedObservable: Observable<AdBreak2>
  /**
   * Emits each [AdBreak2] that finishes playing.
   */
  private lateinit var adBreakCompletedObservable: Observable<AdBreak2>
  /**
   * Emits each [AdInfo] that starts playing.
   */
  private lateinit var adStartedObservable: Observable<AdInfo>
  /**
   * Emits each [AdInfo] that finishes playing.
   */
  private lateinit var adCompletedObservable: Observable<AdInfo>
  /**
   * Emits each [AdInfo] that reaches first quartile.
   */
  private lateinit var firstQuartileObservable: Observable<AdInfo>
  /**
   * Emits each [AdInfo] that reaches midpoint.
   */
  private lateinit var midpointObservable: Observable<AdInfo>
  /**
   * Emits each [AdInfo] that reaches third quartile.
   */
  private lateinit var thirdQuartileObservable: Observable<AdInfo>
  /**
   * Pairs of [AdInfo] and the ad playback position, sampled once per second.
   */
  private lateinit var adProgressObservable: Observable<Pair<AdInfo, Int>>
  /**
   * Pairs of [AdBreak2] and the time remaining in it, sampled once per second.
   */
  private lateinit var adBreakProgressObservable: Observable<Pair<AdBreak2, Int>>
  /**
   * The [AdInfo] that is currently active
   */
  override var currentAdInfo: AdInfo? = null
    private set
  /**
   * The [AdBreak2] that is currently active
   */
  private var currentAdBreak: AdBreak2? = null
  /**
   * The latest [AdEvent] posted by the SDK, also used to filter specific events
   * to create other observables
   */
  private val adEventSubject: PublishSubject<ImaAdEvent> = PublishSubject.create()
  /**
   * Reported errors to the listeners
   */
  private val errorSubject: PublishSubject<Exception> = PublishSubject.create()
  /**
   * Keeps a list of all the [MediaAd] processed for [AdGroup]
   */
  private val adsList: MutableList<MediaAd> = mutableListOf()
  /**
   * Listener attached to the ad view container
   */
  private val layoutChangeListener: LayoutChangeListener = LayoutChangeListener()
  /**
   * Flag to set whether ad can be played or not
   */
  private var enabled: Boolean = true
  /**
   * type of ads that is being played
   */
  private val adMode: AdType

  init {
    adMode = AdType.ImaType
    imaPlayer.setAdTag(adTag)
    imaPlayer.setAdEventListener { adEvent ->
      handleAdEvent(adEvent)
    }
    imaPlayer.setAdErrorListener { adEvent ->
      errorSubject.onNext(AdTaggedPlayerException(
        "Client side ads error reported by the IMA SDK",
        adTag,
        adEvent.error
      ))
    }
  }

  override val adStartEvents: Observable<AdBreak2> get() = adBreakStartedObservable
  override val adEndEvents: Observable<AdBreak2> get() = adBreakCompletedObservable
  override fun start() = resetAdState()

  /**
   * Drops the current break and ad, so the next ad event opens a new break.
   */
  private fun resetAdState() {
    currentAdBreak = null
    currentAdInfo = null
    adsList.clear()
  }
  override fun release() {
    // Releasing detaches the layout listener and replaces the ad event and ad error listeners.
    imaPlayer.getAdView()?.removeOnLayoutChangeListener(layoutChangeListener)
    imaPlayer.setAdEventListener { }
    imaPlayer.setAdErrorListener { }
  }
  override val isActive: Boolean get() = imaPlayer.isPlayingAd()
  override val adState: AdType get() = adMode
  override fun setEnabled(value: Boolean) = imaPlayer.setAdsEnabled(value).also { enabled = value }
  /**
   * Positions are the same in both spaces here, so no offset is applied.
   */
  override fun toAbsolutePosition(contentPosition: Int): Int = contentPosition
  /**
   * Must run before any getter that returns one of the lateinit streams, or the getter throws
   * UninitializedPropertyAccessException. adEventSubject is a PublishSubject, so events posted
   * before a subscription are not replayed.
   */
  override fun initialize() {
    adBreakStartedObservable =
      filterByType(adEventSubject, AdEvent.AdEventType.AD_BREAK_STARTED)
        .map { adEvent -> adEvent.adBreak }.share()
    adBreakCompletedObservable =
      filterByType(adEventSubject, AdEvent.AdEventType.AD_BREAK_ENDED)
        .map { adEvent -> adEvent.adBreak }
        .share()
    adStartedObservable =
      filterByType(adEventSubject, AdEvent.AdEventType.STARTED)
        .map { adEvent -> adEvent.adInfo }.share()
    adCompletedObservable =
      filterByType(adEventSubject, AdEvent.AdEventType.COMPLETED)
        .map { adEvent -> adEvent.adInfo }.share()
    firstQuartileObservable =
      filterByType(adEventSubject, AdEvent.AdEventType.FIRST_QUARTILE)
        .map { adEvent -> adEvent.adInfo }.share()
    midpointObservable =
      filterByType(adEventSubject, AdEvent.AdEventType.MIDPOINT)
        .map { adEvent -> adEvent.adInfo }.share()
    thirdQuartileObservable =
      filterByType(adEventSubject, AdEvent.AdEventType.THIRD_QUARTILE)
        .map { adEvent -> adEvent.adInfo }.share()
    // Progress events are sampled once per second, and a pair equal to the previous one is
    // dropped, so a paused ad emits nothing.
    adProgressObservable = filterByType(adEventSubject, AdEvent.AdEventType.AD_PROGRESS)
      .map { adEvent -> Pair(adEvent.adInfo, adEvent.position) }
      .sample(1, TimeUnit.SECONDS)
      .distinctUntilChanged()
      .share()
    adBreakProgressObservable = filterByType(adEventSubject, AdEvent.AdEventType.AD_PROGRESS)
      .map { adEvent -> Pair(adEvent.adBreak, adEvent.remaining) }
      .sample(1, TimeUnit.SECONDS)
      .distinctUntilChanged()
      .share()
  }

  /**
   * Returns the click-through URL of the ad, or null if it is not a valid URL.
   */
  private fun getClickThroughUrl(ad: Ad): String? {
    val adUrl = (ad as? zzc)?.clickThruUrl
    // If the ad is not a zzc, adUrl is null, and a null or invalid URL yields null.
    return if (URLUtil.isValidUrl(adUrl)) adUrl else null
  }

  override val adInfoStream: Observable<AdInfo> get() = adStartedObservable
  override val adInfoUpdates: Observable<AdInfo> get() = adCompletedObservable
  override val adInfoIndexStream: Observable<Pair<AdInfo, Int>> get() = adProgressObservable
  override val adBreakStream: Observable<Pair<AdBreak2, Int>> get() = adBreakProgressObservable
  override val isAdAvailable: Boolean get() = enabled

  override fun getAdBreakSchedule(contentDuration: Int): List<Pair<Int, Boolean>> {
    return imaPlayer.getAdSchedule()
  }
  override val errors: Observable<Exception> get() = errorSubject

  override fun addObstructions(viewGroup: ViewGroup?, vararg friendlyObstructionViews: View?) {
    when {
      // The view is only replaced when no ad view is set yet, or when both arguments are empty,
      // which detaches the view. Passing the current view does nothing.
      !imaPlayer.hasAdView() || (viewGroup == null && friendlyObstructionViews.isEmpty()) ->
        when (viewGroup) {
          imaPlayer.getAdView() ->(Unit)
          else -> {
            // The layout listener moves from the old view to the new one, so only one view holds
            // it.
            imaPlayer.getAdView()?.removeOnLayoutChangeListener(layoutChangeListener)
            imaPlayer.setAdView(viewGroup)
            viewGroup?.addOnLayoutChangeListener(layoutChangeListener)
            imaPlayer.setFriendlyObstructions(friendlyObstructionViews.filterNotNull().map {
              AdOverlayInfo.Builder(it, AdOverlayInfo.PURPOSE_CONTROLS).build()
            })
            if (viewGroup != null) {
              // With a null view there is nothing to refresh.
              imaPlayer.refreshAdView()
            }
          }
        }
      else -> Unit
    }
  }

  override fun seekToAbsolute(position: Int) = imaPlayer.seekToMillis(position)
  override fun prepareAt(absolutePosition: Int, mediaPlayer: MediaPlayer): Single<MediaPlayer> =
    imaPlayer.seekCompletable(absolutePosition).map { mediaPlayer }

  /**
   * Break completion is delayed 100 ms before it is merged with the player's own completion
   * stream.
   */
  override val completionStream: Observable<Unit> get() =
    adBreakCompletedObservable
      .delay(100, TimeUnit.MILLISECONDS)
      .map { Unit }
      .mergeWith(imaPlayer.completionObservable().share())

  override fun convertAbsolutePositionToContentPosition(
    absolutePosition: Int,
    timeUnit: TimeUnit
  ): Int {
    // absolutePosition is read as milliseconds. For example, 90500 converted to SECONDS gives 90,
    // because the conversion truncates.
    return timeUnit.convert(absolutePosition.toLong(), TimeUnit.MILLISECONDS).toInt()
  }

  /**
   * Filter events by type.
   *
   * @param eventStream the observable to filter events from.
   * @param adEvent the type of the event.
   * @return [Observable] stream of the filtered event.
   */
  private fun filterByType(eventStream: Observable<ImaAdEvent>, adEvent: AdEventType): Observable<ImaAdEvent> = eventStream
      .filter { eventAdEvent -> adEvent == eventAdEvent.type }

  /**
   * Check whether the [Ad] being played differs from the one described by the [AdInfo]
   */
  private fun differsFromCurrent(adInfo: AdInfo?, imaAd: Ad): Boolean =
    adInfo == null || (
      imaAd.adId != adInfo.ad.id ||
      imaAd.adPodInfo.adPosition != adInfo.index ||
      imaAd.adPodInfo.podIndex != adInfo.adBreakIndex
    )

  /**
   * Convert [AdEvent] sent by the IMA SDK to a custom [ImaAdEvent]
   */
  private fun createAdEvent(adEvent: AdEvent, withProgress: Boolean): ImaAdEvent? {
    registerAd(adEvent)
    // An event is only created while both an ad break and an ad are active
    val adBreak = currentAdBreak
    val adInfo = currentAdInfo
    if (adBreak != null && adInfo != null) {
      // Events without progress carry -1 for both position and remaining.
      val progress = if (withProgress) computeProgress(adEvent, adBreak, adInfo) else Pair(-1, -1)
      return ImaAdEvent(adEvent.type, adInfo, adBreak, progress.first, progress.second)
    }
    return null
  }

  private fun computeProgress(adEvent: AdEvent, adBreak: AdBreak2, adInfo: AdInfo): Pair<Int, Int> {
    val position = imaPlayer.getPositionMs().toInt()
    // maxDuration is in seconds. Example: 30 s gives 30000; with break start 60000, ad start 60000
    // and position 5000, remaining is 25000. A result of zero or less is reported as -1.
    val maxDuration: Int = ((adEvent.ad?.adPodInfo?.maxDuration ?: 0.0) * 1000).toInt()
    val remaining = if (maxDuration + adBreak.start - adInfo.ad.start - position <= 0) -1
      else maxDuration + adBreak.start - adInfo.ad.start - position
    return Pair(position, remaining)
  }

  /**
   * Creates [AdBreak2] for an ad group.
   */
  private fun startAdBreak(adPodInfo: AdPodInfo) {
    // timeOffset is in seconds; 12.5 becomes 12500 ms. A start of 0 marks the break as a preroll.
    val start = (adPodInfo.timeOffset * 1000).toInt()
    // A later ad in the same pod lands here. Returning early keeps adsList, so the next ad's start
    // can chain from the previous ad's stop.
    if (adPodInfo.podIndex == currentAdBreak?.index && start == currentAdBreak?.start) {
      return
    }
    currentAdBreak = AdBreak2(
      index = adPodInfo.podIndex,
      start = start,
      adRollType = if (start == 0) "preroll" else if (start < 0) "postroll" else "midroll",
      type = AdSystemType.CLIENT_SIDE.typeName
    )
    // A new break drops the previous ad and its list, so ad starts never chain across breaks.
    currentAdInfo = null
    adsList.clear()
  }

  /**
   * Add the current [AdBreak2] and [AdInfo] to the [AdEvent] being created
   */
  private fun registerAd(adEvent: AdEvent) {
    // Events without an ad (content pause or resume) leave the current ad unchanged.
    val ad = adEvent.ad ?: return
    val adPodInfo = ad.adPodInfo
    // A new AdInfo is built only when the ad id, position or pod index changes, so repeated
    // quartile and progress events for one ad reuse the same AdInfo.
    if (differsFromCurrent(currentAdInfo, ad)) {
      startAdBreak(adPodInfo)
      val adBreakIndex =  adPodInfo.podIndex
      val index = adPodInfo.adPosition
      // An ad starts where the previous ad in the break stopped. The first ad starts at the break
      // start, and at 0 when there is no break.
      val start = adsList.lastOrNull()?.stop ?:
        currentAdBreak?.start ?: 0
      val mediaInfo = imaPlayer.getCurrentMediaInfo()
      val imaAdInfo = AdInfoFactory.create(ad, start, mediaInfo?.url)
      currentAdInfo = AdInfo(
        ad = imaAdInfo,
        index = index,
        adBreakIndex = adBreakIndex,
        adBreakSize = adPodInfo.totalAds,
        adRollType = if (currentAdBreak?.start == 0) "preroll"
          else if ((currentAdBreak?.start ?: 0) < 0) "postroll" else "midroll",
        learnMoreUrl = getClickThroughUrl(ad)
      )
      adsList.add(imaAdInfo)
      // The break gets a copy of the list, so later adds and clears do not change a break that was
      // already emitted.
      currentAdBreak = currentAdBreak?.copy(adGroups = listOf(AdGroup(adsList.toList())))
    }
  }

  /**
   * Converts the IMA SDK's [AdEvent] to [ImaAdEvent] with the relevant [AdInfo] and [AdBreak2] attached
   */
  private fun handleAdEvent(adEvent: AdEvent) {
    when (adEvent.type) {
      AdEventType.STARTED -> {
        val imaAdEvent = createAdEvent(adEvent, false)
        if (imaAdEvent != null) {
          // adPosition counts from 1, so the first ad emits AD_BREAK_STARTED before its own
          // STARTED.
          if (imaAdEvent.adInfo.index == 1) {
            adEventSubject.onNext(imaAdEvent.copy(type = AdEventType.AD_BREAK_STARTED))
          }
          adEventSubject.onNext(imaAdEvent)
        }
      }
      AdEventType.COMPLETED -> {
        val imaAdEvent = createAdEvent(adEvent, false)
        if (imaAdEvent != null) {
          adEventSubject.onNext(imaAdEvent)
          // When the last ad of the pod completes, COMPLETED is emitted first and then
          // AD_BREAK_ENDED. State is then cleared so the next ad opens a new break.
          if (imaAdEvent.adInfo.index == imaAdEvent.adInfo.adBreakSize) {
            adEventSubject.onNext(imaAdEvent.copy(type = AdEventType.AD_BREAK_ENDED))
            currentAdBreak = null
            currentAdInfo = null
            adsList.clear()
          }
        }
      }
      AdEventType.AD_PROGRESS -> {
        val imaAdEvent = createAdEvent(adEvent, true)
        if (imaAdEvent != null) {
          adEventSubject.onNext(imaAdEvent)
        }
      }
      // A break still open here ended before its last COMPLETED arrived. This emits a COMPLETED
      // and an AD_BREAK_ENDED for it, with no progress values.
      AdEventType.CONTENT_RESUME_REQUESTED -> {
        val adBreak = currentAdBreak
        val adInfo = currentAdInfo
        if (adBreak != null && adInfo != null) {
          val imaAdEvent = ImaAdEvent(AdEventType.COMPLETED, adInfo, adBreak)
          adEventSubject.onNext(imaAdEvent)
          adEventSubject.onNext(imaAdEvent.copy(type = AdEventType.AD_BREAK_ENDED))
          currentAdBreak = null
          currentAdInfo = null
          adsList.clear()
        }
      }
      AdEventType.FIRST_QUARTILE,
      AdEventType.MIDPOINT,
      AdEventType.THIRD_QUARTILE -> {
        val imaAdEvent = createAdEvent(adEvent, false)
        if (imaAdEvent != null) {
          adEventSubject.onNext(imaAdEvent)
        }
      }
      else -> Unit
    }
  }
}
