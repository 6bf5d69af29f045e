/*
 * Builds playback sessions that carry an IMA ad tag made from a fixed endpoint plus the caller's
 * advertising parameters. createSession detects the stream format from the URL text and calls
 * buildAdConfig, which in turn calls advertisingParams. That method merges the ad request map with
 * the custom map, which is encoded into one cust_params value. The finished session is emitted at
 * once through a Single.
 */
package com.evtetec.media.playbacksession.ima

import com.evtetec.media.playbacksession.PlaybackSessionProvider
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfoHelper
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.PlaybackConfig
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.playbacksession.model.Token
import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdType
import io.reactivex.Single

/**
 * Playback session provider that builds an IMA ad tag from the configured endpoint.
 */
class ImaPlaybackSessionProvider(
    private val endpoint: String
) : PlaybackSessionProvider {
    private fun resolveContentType(path: String): ContentType {
        return when {
            path.endsWith(".m3u8") || path.endsWith("/m3u8") -> ContentType.HLS
            path.endsWith(".mpd") || path.endsWith("/mpd") -> ContentType.DASH
            else -> ContentType.NONE
        }
    }

    private fun buildAdConfig(
        advertisingInfo: AdvertisingInfo,
    ): AdConfig {
        // A blank or empty endpoint becomes null, which leaves tag null and yields a default
        // AdConfig.
        val adEndpoint = endpoint.ifBlank { null }

        val tag = adEndpoint?.let { endpoint ->
            val adRequestParams = advertisingParams(advertisingInfo, isChromecast = false)
            // Sorting the keys fixes the tag's parameter order, so cust_params comes before iu
            // whatever order the map was filled in.
            with(AdvertisingInfoHelper) {
                "$endpoint?${toQueryString(adRequestParams.toSortedMap(), encode = true)}"
            }
        }

        // No ad tag without an endpoint or without query parameters
        if (tag == null || tag.endsWith("?")) {
            return AdConfig()
        }

        // Set ima ad type since you are requesting ads
        return AdConfig(
            type = AdType.ImaType,
            adTag = tag
        )
    }

    override fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?
    ): Single<PlaybackSession> {
        val url = mediaData.sourceUrl
        // This matches the URL text without any query or fragment.
        val path = mediaData.sourceUrl.toString().substringBefore('#').substringBefore('?')
        val contentType = resolveContentType(path)
        val playbackConfig = PlaybackConfig(contentType = contentType)
        // The ad tag depends only on the endpoint and advertisingInfo, not on the media or the
        // token.
        val adConfig = buildAdConfig(advertisingInfo)

        return Single.just(
            PlaybackSession(
                playbackUrl = url,
                playbackConfig = playbackConfig,
                adConfig = adConfig,
            )
        )
    }

    override fun advertisingParams(
        advertisingInfo: AdvertisingInfo,
        isChromecast: Boolean
    ): Map<String, Any> {
        return buildMap<String, Any> {
            putAll(advertisingInfo.toAdRequestParams())
            val custParamsString = with(AdvertisingInfoHelper) {
                toQueryString(advertisingInfo.toCustomParams(), encode = true)
            }
            // An empty custom map adds no cust_params key; a non-empty one replaces any
            // cust_params value already copied from the ad request map.
            if (custParamsString.isNotBlank()) {
                put("cust_params", custParamsString)
            }
        }
    }
}
