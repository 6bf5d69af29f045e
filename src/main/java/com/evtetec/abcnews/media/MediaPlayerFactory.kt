/*
 * Creates a MediaPlayer for an id and content type, choosing between a Chromecast session and a
 * local player. create first builds the CFA data source parameters for either a podcast or a
 * video. It then asks the advertising factory for ad info from the same params. It routes to the
 * cast creator only when a cast connection exists, the content is not a podcast and a shared
 * CastContext is available.
 */
package com.evtetec.abcnews.media

import com.evtetec.abcnews.media.injection.AdvertisingInfoFactory
import com.evtetec.media.datasource.cfa.source.CfaSourceParams
import com.evtetec.media.datasource.DataSourceType
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.creation.chromecast.ChromecastPlaybackCreator
import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.player.creation.model.MediaDataSourceData
import com.evtetec.media.player.creation.model.PlayerCreationDependencies
import com.evtetec.media.player.creation.createPlayer
import com.evtetec.media.player.creation.programchangemonitor.ProgramChangeTrigger
import com.evtetec.media.player.creation.repository.MediaPlayerRepository
import com.google.android.gms.cast.framework.CastContext
import io.reactivex.Single

class MediaPlayerFactory(
    private val playerDependencies: PlayerCreationDependencies,
    private val advertisingInfoServiceProvider: AdvertisingInfoFactory,
    private val castConnectionService: CastState?,
    private val chromecastPlayerCreationFactory: ChromecastPlaybackCreator,
    private val brandName: String,
    private val prePlayFeatureEnabled: Boolean
) : MediaPlayerRepository {

    override fun create(id: String, type: String, params: Map<String, Any>): Single<MediaPlayer> {
        // Missing or wrongly typed params fall back: audio focus to AUDIO_FOCUS_ALWAYS, and
        // containerId to an empty id.
        val audioFocusMode = params["audioFocusMode"] as? AudioFocusPolicy ?: AudioFocusPolicy.AUDIO_FOCUS_ALWAYS
        val cId = params["containerId"] as? String ?: ""
        // The comparison ignores case, so "Podcast" and "PODCAST" both take the podcast path; any
        // other type is treated as video.
        val isPodcast = type.lowercase() == "podcast"
        // With the feature off, sources is passed as null rather than as an empty set, and only
        // the video branch uses it.
        val adInsertionStrategies = if (prePlayFeatureEnabled) {
            setOf("none", "preplay", "imasession", "shield")
        } else {
            null
        }
        val mediaDataSourceData = if (isPodcast) {
            // podcastId goes through toString, so a missing key becomes the text "null" rather
            // than failing.
            MediaDataSourceData(
                DataSourceType.Cfa,
                CfaSourceParams(
                    pathId = id,
                    type = "podcast",
                    podcastId = params["podcastId"].toString(),
                    brand = brandName
                )
            )
        } else {
            MediaDataSourceData(
                DataSourceType.Cfa,
                CfaSourceParams(
                    pathId = id,
                    type = "video",
                    containerId = cId,
                    brand = brandName,
                    sources = adInsertionStrategies
                )
            )
        }
        val advertisingInfoService = advertisingInfoServiceProvider.createAdvertisingInfo(params)
        val castContext = CastContext.getSharedInstance()
        // castContext is checked here because getSharedInstance can return null, and podcasts
        // always play locally.
        return if (castConnectionService != null && castConnectionService.isConnected() && !isPodcast && castContext != null) {
            chromecastPlayerCreationFactory.createPlayerSession(
                castContext = castContext,
                mediaDataSourceData = mediaDataSourceData,
                advertisingInfoService = advertisingInfoService
            )
        } else {
            // copy swaps in this player's ad info service without changing the shared
            // dependencies, and program changes are tracked on a schedule.
            createPlayer(
                dependencies = playerDependencies.copy(advertisingInfoService = advertisingInfoService),
                mediaDataSourceData = mediaDataSourceData,
                audioFocusMode = audioFocusMode,
                programChangeMonitorType = ProgramChangeTrigger.SCHEDULE
            )
        }
    }
}
