/*
 * Turns a DataSourceInfo into a Media3 MediaSource. The stream format picks a mime type and a
 * matching HLS, DASH or progressive factory, and Widevine DRM is set on the MediaItem when the
 * property map asks for it. A side-loaded subtitle is then merged in, and an ads wrapper is
 * applied last, in that order. The finished source gets the shared media source listener, plus a
 * DrmEventListener for Widevine content; all listeners run on the given handler.
 */
package com.evtetec.media.walkman.exoplayer.mediasource

import android.net.Uri
import android.os.Handler
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.datasource.DataSource
import androidx.media3.datasource.DataSpec
import androidx.media3.exoplayer.dash.DashMediaSource
import androidx.media3.exoplayer.hls.HlsMediaSource
import androidx.media3.exoplayer.source.DefaultMediaSourceFactory
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.media3.exoplayer.source.MergingMediaSource
import androidx.media3.exoplayer.source.ProgressiveMediaSource
import androidx.media3.exoplayer.source.SingleSampleMediaSource
import androidx.media3.exoplayer.source.ads.AdsMediaSource
import com.evtetec.media.walkman.WalkmanPlayer
import com.evtetec.media.walkman.exoplayer.DataSourceEventHub
import com.evtetec.media.walkman.exoplayer.DataSourceEventListener
import com.evtetec.media.walkman.exoplayer.DrmEventListener
import com.evtetec.media.walkman.model.DataSourceInfo

internal class MediaSourceBuilder(
    private val dataSourceFactory: DataSource.Factory,
    private val handler: Handler,
    private val mediaSourceEventListener: MediaSourceEventListener,
    private val externalSubtitleMediaSourceEventListener: DataSourceEventHub
) {

    private companion object {
        const val STREAM_FORMAT_DASH = "application/dash+xml"
        const val STREAM_FORMAT_HLS = "application/x-mpegURL"
        const val STREAM_FORMAT_PROGRESSIVE_MP4 = "application/mp4"
        const val PROPERTY_KEY_DRM_TYPE = "DrmType"
        const val PROPERTY_KEY_DRM_LICENSE_URL = "DrmLicenseURL"
        const val DRM_TYPE_WIDEVINE = "widevine"
        const val DEFAULT_WIDEVINE_LICENSE_URL = "https://content.uplynk.com/wv"
    }

    private fun MediaSource.withAds(adMediaSourceConfig: AdMediaSourceConfig?): MediaSource {
        // Destructures the config; when there is no config, the source comes back unchanged, so
        // ads are optional.
        val (adTag, adLoader, adViewProvider) = adMediaSourceConfig ?: return this
        // The pair of content media id and ad tag is passed as the ads id. Ad media itself is
        // built with a DefaultMediaSourceFactory over the same DataSource.Factory.
        return AdsMediaSource(
            this,
            DataSpec(Uri.parse(adTag)),
            mediaItem.mediaId to adTag,
            DefaultMediaSourceFactory(dataSourceFactory),
            adLoader,
            adViewProvider
        )
    }

    // Side-loaded subtitles are merged in for non-DASH streams only.
    private fun MediaSource.withSubtitles(mimeType: String, dataSourceInfo: DataSourceInfo): MediaSource {
        val externalSubtitle = dataSourceInfo.externalSubtitle
        return if (mimeType != STREAM_FORMAT_DASH && externalSubtitle != null) {
            val (path, track) = externalSubtitle
            val subtitleMediaItem =
                MediaItem.SubtitleConfiguration.Builder(Uri.parse(path)).setMimeType(track.mimeType ?: "")
                    .setLanguage(track.language).build()
            // Subtitle load events go to the external-subtitle hub, tagged with this
            // DataSourceInfo, rather than to the main listener.
            val subtitleListener = DataSourceEventListener(dataSourceInfo, externalSubtitleMediaSourceEventListener)
            // C.TIME_UNSET leaves the subtitle's duration unknown.
            SingleSampleMediaSource.Factory(dataSourceFactory).createMediaSource(
                subtitleMediaItem, C.TIME_UNSET
            ).also { it.addEventListener(handler, subtitleListener) }.let {
                // Merging plays the subtitle sample alongside the content's own tracks.
                MergingMediaSource(this, it)
            }
        } else {
            this
        }
    }

    private fun WalkmanPlayer.StreamFormat.mimeTypeOf(): String = when (this) {
        WalkmanPlayer.StreamFormat.HLS -> STREAM_FORMAT_HLS
        WalkmanPlayer.StreamFormat.DASH -> STREAM_FORMAT_DASH
        WalkmanPlayer.StreamFormat.PROGRESSIVE -> STREAM_FORMAT_PROGRESSIVE_MP4
    }

    private fun Map<Any, Any?>?.isWidevine(): Boolean {
        // Only an exact, case-sensitive "widevine" value counts; a null map or a missing key gives
        // false.
        return this?.get(PROPERTY_KEY_DRM_TYPE) == DRM_TYPE_WIDEVINE
    }

    // Falls back to the default license server when no usable URL is given.
    private fun Map<Any, Any?>?.resolveLicenseUrl(): String {
        // For example, a value of "  " or a missing key resolves to the default URL, and a
        // non-string value is turned into text with toString.
        return this?.get(PROPERTY_KEY_DRM_LICENSE_URL)?.toString()
            ?.takeIf { it.isNotBlank() }
            ?: DEFAULT_WIDEVINE_LICENSE_URL
    }

    private fun createSourceFactory(mimeType: String): MediaSource.Factory {
        return when (mimeType) {
            STREAM_FORMAT_HLS -> {
                // With chunkless preparation switched off, the HLS source loads media chunks
                // during preparation to learn the track formats, rather than relying on the
                // playlist alone.
                HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(false)
            }

            STREAM_FORMAT_DASH -> {
                DashMediaSource.Factory(dataSourceFactory)
            }

            else -> {
                ProgressiveMediaSource.Factory(dataSourceFactory)
            }
        }
    }

    private fun MediaItem.Builder.withDrm(propertyMap: Map<Any, Any?>?): MediaItem.Builder {
        // Non-Widevine or missing properties leave the item without any DRM configuration.
        if (!propertyMap.isWidevine()) {
            return this
        }
        // Multi-session with forced sessions for audio and video keeps separate keys usable across
        // tracks, and clear sections may play before a license key is obtained.
        return setDrmConfiguration(
            MediaItem.DrmConfiguration.Builder(C.WIDEVINE_UUID)
                .setMultiSession(true)
                .setForceSessionsForAudioAndVideoTracks(true)
                .setPlayClearContentWithoutKey(true)
                .setLicenseUri(propertyMap.resolveLicenseUrl())
                .build()
        )
    }

    /**
     * Destructures assetPath, mediaType and propertyMap from DataSourceInfo by position, while the
     * media id comes from its id property. Because subtitles are merged before the ads wrapper,
     * the ads wrap content and subtitles together.
     */
    fun createMediaSource2(dataSourceInfo: DataSourceInfo, adMediaSourceConfig: AdMediaSourceConfig?) =
        dataSourceInfo.let { (assetPath, mediaType, propertyMap) ->
            val id = dataSourceInfo.id
            val mimeType = mediaType.mimeTypeOf()
            createSourceFactory(mimeType)
                .createMediaSource(
                    MediaItem.Builder()
                        .setMediaId(id)
                        .setUri(assetPath)
                        .setMimeType(mimeType)
                        .withDrm(propertyMap)
                        .build()
                )
                .withSubtitles(mimeType, dataSourceInfo)
                .withAds(adMediaSourceConfig).apply {
                    addEventListener(handler, mediaSourceEventListener)
                    // The same Widevine check as withDrm decides whether DRM events are observed.
                    if (propertyMap.isWidevine()) {
                        addDrmEventListener(handler, DrmEventListener())
                    }
                }
        }
}
