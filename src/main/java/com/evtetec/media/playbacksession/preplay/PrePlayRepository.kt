/*
 * Turns a pre-play service response into a PlaybackSession for the player. createSession builds
 * request parameters via advertisingParams, calls PrePlayService.fetchPrePlay with the source URL
 * and maps the response through toPlaybackSource. toPlaybackSource checks the asset URL, picks
 * DASH with Widevine or plain HLS from the DRM block, and builds ad breaks in which each ad sits
 * in its own AdGroup, with times converted from seconds to milliseconds. Any failure, including
 * exceptions thrown while mapping such as the missing-asset one, goes through onErrorResumeNext
 * and reaches the subscriber as a MediaException.
 */
package com.evtetec.media.playbacksession.preplay

import com.evtetec.media.common.utils.filterNotNullValues
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.playbacksession.PlaybackSessionProvider
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoHelper
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.DrmSystem
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.PlaybackConfig
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.playbacksession.model.Token
import com.evtetec.media.playbacksession.preplay.model.Ad
import com.evtetec.media.playbacksession.preplay.model.AdBreak
import com.evtetec.media.playbacksession.preplay.model.AdEvents
import com.evtetec.media.playbacksession.preplay.model.AdFormat
import com.evtetec.media.playbacksession.preplay.model.Ads
import com.evtetec.media.playbacksession.preplay.model.Drm
import com.evtetec.media.playbacksession.preplay.model.PrePlay
import com.evtetec.media.playbacksession.preplay.service.PrePlayService
import com.evtetec.media.player.ads.AdBreak2
import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdDimensions
import com.evtetec.media.player.ads.AdGroup
import com.evtetec.media.player.ads.AdType
import com.evtetec.media.player.ads.AdType2
import com.evtetec.media.player.ads.AssetInfo
import com.evtetec.media.player.ads.AssetType
import com.evtetec.media.player.ads.BeaconTracker
import com.evtetec.media.player.ads.ClickBeacon
import com.evtetec.media.player.ads.Ad2
import io.reactivex.Single
import java.net.URL

class PrePlayRepository internal constructor(
    private val prePlayService: PrePlayService,
) : PlaybackSessionProvider {

    override fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?,
    ): Single<PlaybackSession> {
        // isChromecast is always false here, so ad.paln is offered.
        val params = advertisingParams(advertisingInfo = advertisingInfo, isChromecast = false)
        return prePlayService.fetchPrePlay(mediaData.sourceUrl, params.filterNotNullValues())
            .map { response -> convertPrePlay(response) }
            .onErrorResumeNext { error -> recoverError(error) }
    }

    private fun convertPrePlay(prePlay: PrePlay): PlaybackSession {
        return toPlaybackSource(prePlay)
    }

    private fun recoverError(error: Throwable): Single<PlaybackSession> {
        // The chain still fails, but with the converted MediaException instead of the raw
        // throwable.
        return Single.error(toPlaybackError(error))
    }

    override fun advertisingParams(
        advertisingInfo: AdvertisingInfo,
        isChromecast: Boolean,
    ): Map<String, Any?> {
        // putAll runs after v is set, so a v entry in advertisingInfo.base replaces it, while
        // cust_params, put last, replaces any earlier entry of that name.
        return buildMap {
            put("v", "2")
            // isChromecast is passed on, so ad.paln is left out for Chromecast requests.
            putAll(buildAdParams(advertisingInfo, isChromecast))
            // cust_params is left out entirely when buildPrePlayParams returns an empty map.
            buildCustomParams(advertisingInfo)?.let { customParams ->
                put("cust_params", customParams)
            }
        }
    }

    private fun buildCustomParams(advertisingInfo: AdvertisingInfo): String? {
        // The whole short-key map is collapsed into a single string value by
        // AdvertisingInfoHelper.toQueryString.
        return buildPrePlayParams(advertisingInfo)
            .takeIf { it.isNotEmpty() }
            ?.let { encodedParams ->
                AdvertisingInfoHelper.toQueryString(encodedParams)
            }
    }

    private fun validateAssetUrl(assetUrl: String?) {
        // Null and empty URLs both throw; a blank string passes this check.
        if (assetUrl.isNullOrEmpty()) {
            throw createError(
                message = "No playable Asset url was found",
                cause = null,
                reason = MediaErrorCode.NOT_ENTITLED,
                data = "TBD",
            )
        }
    }

    private fun buildAdBreaks(
        ads: Ads?,
    ): List<AdBreak2> {
        // Breaks are indexed before filtering, so when a break with no ads is dropped, the others
        // keep their original index and the indices can skip numbers; null ads or a null adBreaks
        // list gives an empty result.
        return ads?.adBreaks
            ?.mapIndexed { adBreakIndex, adBreak ->
                buildAdBreak(
                    adBreak = adBreak,
                    adBreakIndex = adBreakIndex
                )
            }
            .orEmpty()
            .filter { adBreak -> adBreak.adGroups.orEmpty().isNotEmpty() }
    }

    private fun buildAdBreak(
        adBreak: AdBreak,
        adBreakIndex: Int,
    ): AdBreak2 {
        // Example: timeOffset 12.5 s gives a start of 12500 ms; a positive start makes the break a
        // midroll unless position is the string preroll.
        val adBreakStart = toMillis(adBreak.timeOffset)
        // A break at offset zero is always a preroll
        val rollType = if (adBreakStart > 0.0 && adBreak.position != "preroll") {
            "midroll"
        } else {
            "preroll"
        }
        // Example: stop is 12500 + 30000 = 42500 ms for a 30 s break; adGroups stays null when the
        // break has no ads list, and buildAdBreaks then drops the break.
        return AdBreak2(
            id = adBreak.breakId,
            index = adBreakIndex,
            type = "ad",
            start = adBreakStart,
            stop = adBreakStart + toMillis(adBreak.duration),
            adGroups = adBreak
                .ads
                ?.mapIndexed { adIndex, ad ->
                    buildAdItem(
                        ad = ad,
                        ads = adBreak.ads,
                        adIndex = adIndex,
                        adBreakStart = adBreakStart,
                        rollType = rollType
                    )
                },
            beaconTrackers = adBreak.events?.let { events -> buildTrackingEvents(events) },
            adRollType = adBreak.position,
        )
    }

    private fun buildAdItem(
        ad: Ad,
        ads: List<Ad>?,
        adIndex: Int,
        adBreakStart: Int,
        rollType: String,
    ): AdGroup {
        // Each AdGroup holds exactly one ad, so a break has as many groups as it has ads.
        return AdGroup(
            ads = listOf(
                buildAd(
                    ad = ad,
                    ads = ads.orEmpty(),
                    adIndex = adIndex,
                    adBreakStart = adBreakStart,
                    rollType = rollType
                )
            )
        )
    }

    private fun buildAd(
        ad: Ad,
        ads: List<Ad>,
        adIndex: Int,
        adBreakStart: Int,
        rollType: String,
    ): Ad2 {
        // adFormat is nullable, in which case parseFormat receives null.
        val adFormat = AdFormat.findByMimeType(ad.mimeType)
        val adFormatModel = com.evtetec.media.player.ads.AdFormat.parseFormat(adFormat?.format)
        // Only UPLYNK ads get a URL, with the creative used as both URL and ID; other formats have
        // no URL and use ad.id.
        val uri = if (adFormat == AdFormat.UPLYNK) {
            ad.creative to ad.creative
        } else {
            null to ad.id
        }
        val url = uri.first
        val id = uri.second
        // Ads start after the combined duration of the preceding ads in the break
        val adStartTime =
            adBreakStart + toMillis(ads.subList(0, adIndex).sumOf { a -> a.duration })
        // Example: with ads of 15 s and 20 s in a break starting at 60000 ms, the second ad starts
        // at 60000 + 15000 = 75000 and stops at 95000; the first ad's sublist is empty, so it
        // starts with the break.
        return Ad2(
            id = id,
            type = resolveAdType(ad.apiFramework, adFormatModel),
            assetInfo = AssetInfo(
                assetUrl = url,
                format = adFormatModel,
                assetType = AssetType.VIDEO,
            ),
            start = adStartTime,
            stop = adStartTime + toMillis(ad.duration),
            duration = toMillis(ad.duration),
            dimensions = AdDimensions(width = ad.width, height = ad.height),
            beaconTrackers = ad.events?.let { events -> buildTrackingEvents(events) },
            position = rollType,
            mediaFileApiFramework = ad.apiFramework,
        )
    }

    /**
     * All beacon lists go into one tracker, and each clickThrough URL becomes a ClickBeacon of
     * kind clickthrough.
     */
    private fun buildTrackingEvents(events: AdEvents): List<BeaconTracker> {
        return listOf(
            BeaconTracker(
                vendor = "vdms",
                startBeacons = events.impressions,
                firstQuartileBeacons = events.firstQuartiles,
                midPointBeacons = events.midPoints,
                thirdQuartileBeacons = events.thirdQuartiles,
                completionBeacons = events.completes,
                clickBeacons = events.clickThroughs?.map { url -> ClickBeacon("clickthrough", url) },
            )
        )
    }

    private fun resolveAdType(
        apiFramework: String?,
        format: com.evtetec.media.player.ads.AdFormat?,
    ): AdType2 {
        // VPAID needs both the VPAID framework and the JS format; M3U8 or ULNK is linear whatever
        // apiFramework is; anything else, including a null format, is UNKNOWN.
        return when {
            apiFramework == "VPAID" && format == com.evtetec.media.player.ads.AdFormat.JS -> AdType2.VPAID_AD
            format == com.evtetec.media.player.ads.AdFormat.M3U8 || format == com.evtetec.media.player.ads.AdFormat.ULNK -> AdType2.LINEAR_AD
            else -> AdType2.UNKNOWN
        }
    }

    private fun toPlaybackSource(
        prePlay: PrePlay,
    ): PlaybackSession {
        // Runs first, so a missing asset URL throws before any DRM or ad work and surfaces through
        // the Single's error path.
        validateAssetUrl(prePlay.assetUrl)
        val contentType: ContentType
        val drmSystem: DrmSystem?
        val licenseAcqUrl: String?

        val drm: Drm? = prePlay.drm
        // A non-blank Widevine license URL selects DASH with Widevine; otherwise the stream is HLS
        // with no key system.
        if (drm?.widevineLicenseUrl?.isNotBlank() == true) {
            contentType = ContentType.DASH
            drmSystem = DrmSystem.WIDEVINE
            licenseAcqUrl = drm.widevineLicenseUrl
        } else {
            contentType = ContentType.HLS
            drmSystem = null
            licenseAcqUrl = drm?.widevineLicenseUrl
        }

        val adBreaks = buildAdBreaks(prePlay.ads)

        return PlaybackSession(
            playbackUrl = URL(prePlay.assetUrl),
            playbackConfig = PlaybackConfig(
                contentType = contentType,
                keySystem = drmSystem,
                licenseUrl = licenseAcqUrl
            ),
            adConfig = AdConfig(
                type = if (adBreaks.isNotEmpty()) {
                    // The type reflects whether any break survived filtering, not whether the
                    // response listed breaks.
                    AdType.PreplayType
                } else {
                    AdType.NoneType
                },
                adBreaks = adBreaks,
            )
        )
    }

    /**
     * A MediaException passes through unchanged, so the missing-asset error keeps its NOT_ENTITLED
     * reason.
     */
    private fun toPlaybackError(error: Throwable): MediaException {
        return when (error) {
            is MediaException -> error
            else -> createError(
                message = error.message,
                cause = error,
                reason = MediaErrorCode.UNEXPECTED_ERROR,
                data = "000",
            )
        }
    }

    private fun toMillis(seconds: Double): Int {
        // toInt truncates toward zero: 1.9999 s gives 1999 ms.
        return (seconds * 1000).toInt()
    }

    private fun createError(
        message: String?,
        cause: Throwable?,
        reason: MediaErrorCode,
        data: String,
    ): MediaException {
        // Every error built here carries the same component and feature values; only reason,
        // errorCode, message and cause vary.
        return MediaException(
            reason = reason,
            component = "PS",
            feature = "PRPL",
            errorCode = data,
            message = message,
            cause = cause
        )
    }
}
