/*
 * Builds a playback session straight from the media's source URL, with no ads and no DRM.
 * createSession classifies the URL path as HLS, DASH or neither and wraps that in a
 * PlaybackConfig. It then emits the session at once through a Single, while advertisingParams
 * contributes no parameters.
 */
package com.evtetec.media.playbacksession.default_

import com.evtetec.media.playbacksession.PlaybackSessionProvider
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.model.ContentType
import com.evtetec.media.playbacksession.model.MediaData
import com.evtetec.media.playbacksession.model.PlaybackConfig
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.playbacksession.model.Token
import com.evtetec.media.player.ads.AdConfig
import com.evtetec.media.player.ads.AdType
import io.reactivex.Single

/**
 * Default playback session provider.
 * Provides basic content type detection from the source URL path.
 */
class DefaultPlaybackSessionProvider : PlaybackSessionProvider {
    /**
     * Suffix matching is case-sensitive, so "/v/master.m3u8" gives HLS, "/v/manifest/mpd" gives
     * DASH, and "/v/a.MPD" falls to NONE.
     */
    private fun resolveContentType(path: String): ContentType {
        return when {
            path.endsWith(".m3u8") || path.endsWith("/m3u8") -> ContentType.HLS
            path.endsWith(".mpd") || path.endsWith("/mpd") -> ContentType.DASH
            else -> ContentType.NONE
        }
    }

    override fun createSession(
        mediaData: MediaData,
        advertisingInfo: AdvertisingInfo,
        token: Token?
    ): Single<PlaybackSession> {
        // URL.path excludes the query and fragment, so a trailing "?t=1" after the file name does
        // not block detection.
        val path = mediaData.sourceUrl.path
        val contentType = resolveContentType(path)
        val playbackConfig = PlaybackConfig(contentType = contentType)
        // Ad type NoneType means sessions from this provider never request ads.
        val adConfig = AdConfig(AdType.NoneType)

        return Single.just(
            PlaybackSession(
                playbackUrl = mediaData.sourceUrl,
                playbackConfig = playbackConfig,
                adConfig = adConfig,
            )
        )
    }

    override fun advertisingParams(
        advertisingInfo: AdvertisingInfo,
        isChromecast: Boolean
    ): Map<String, Any> {
        return emptyMap()
    }
}
