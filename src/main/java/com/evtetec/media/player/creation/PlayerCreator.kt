/*
 * Builds a media player asynchronously. createPlayerStream fetches media items, picks one,
 * authorizes it, gets advertising info, opens a playback session, and pairs the resulting creation
 * data with a player configuration. createPlayer maps that pair into a DefaultPlayer, wiring in a
 * walkman instance, an optional ad service, a thumbnail listener, a track manager, plugins and,
 * for live items, an optional program change monitor. The steps must run in this order because
 * authorization needs the selected item, advertising info needs the authorization payload, and the
 * session needs both.
 */
package com.evtetec.media.player.creation

import com.evtetec.media.authentication.AuthorizationCoordinator
import com.evtetec.media.authentication.analytics.AuthorizationTracker
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.datasource.DataSourceRouter
import com.evtetec.media.datasource.analytics.MediaItemTracker
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.StreamType
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.analytics.PlaybackAnalyticsListener
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.audio.AudioFocusPolicy
import com.evtetec.media.player.base.DefaultPlayer
import com.evtetec.media.player.base.PlayerEvents
import com.evtetec.media.player.base.model.PlayerConfigurationInfo as PlayerConfiguration
import com.evtetec.media.player.configuration.FeatureProvider
import com.evtetec.media.player.creation.advertisinginfo.AdvertisingInfoProvider
import com.evtetec.media.player.creation.analytics.CreationAnalytics
import com.evtetec.media.player.creation.extensions.adGracePeriodInterval
import com.evtetec.media.player.creation.extensions.toAuthorizerModel
import com.evtetec.media.player.creation.extensions.toPlayerModel
import com.evtetec.media.player.creation.extensions.toPlaybackSessionModel
import com.evtetec.media.player.creation.extensions.toPlaybackToken
import com.evtetec.media.player.creation.extensions.toPluginModel
import com.evtetec.media.player.creation.extensions.toSessionState
import com.evtetec.media.player.creation.model.MediaDataSourceData
import com.evtetec.media.player.creation.model.PlayerCreationData
import com.evtetec.media.player.creation.model.PlayerCreationDependencies
import com.evtetec.media.player.creation.programchangemonitor.ProgramChangeHelper
import com.evtetec.media.player.creation.programchangemonitor.ProgramChangePoller
import com.evtetec.media.player.creation.programchangemonitor.WalkmanProgramChangeSource
import com.evtetec.media.player.creation.programchangemonitor.ProgramChangeTrigger
import com.evtetec.media.player.model.StreamType as PlayerStreamType
import com.evtetec.media.player.model.PlayerUiConfiguration
import com.evtetec.media.player.tracks.DefaultTrackManager
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.helper.PlayerPluginFactory
import com.evtetec.media.walkman.WalkmanPlayer

import io.reactivex.Single

/**
 * Returns a monitor only for LIVE items, so any other stream type gives null whatever trigger is
 * passed, and the player must cope without a monitor.
 */
internal fun createProgramChangeMonitor(
    mediaItem: MediaItem,
    signpostId: String,
    dependencies: PlayerCreationDependencies,
    mediaDataSourceData: MediaDataSourceData,
    walkman: WalkmanPlayer,
    programChangeMonitorType: ProgramChangeTrigger
): PlayerEvents? =
    when (mediaItem.streamType) {
        StreamType.LIVE -> {
            // The helper takes its services from the creation dependencies, so the monitor reuses
            // the same data source, authorization, advertising and session managers that built the
            // player.
            with(dependencies) {
                ProgramChangeHelper(
                    currentMediaItem = mediaItem,
                    signpostId = signpostId,
                    mediaDataSourceData = mediaDataSourceData,
                    dataSourceManager = dataSourceManager,
                    authenticationManager = authenticationManager,
                    advertisingInfoService = advertisingInfoService,
                    sessionManager = sessionManager,
                    creationAnalyticsTracker = creationAnalyticsTracker
                )
            }.run {
                // The trigger picks how program changes are detected. ASSET_INFO listens through
                // the walkman player, SCHEDULE polls, and NONE gives no monitor even for a live
                // item.
                when (programChangeMonitorType) {
                    ProgramChangeTrigger.ASSET_INFO -> WalkmanProgramChangeSource(
                        walkman,
                        this
                    )

                    ProgramChangeTrigger.SCHEDULE -> ProgramChangePoller(this)
                    ProgramChangeTrigger.NONE -> null
                }
            }
        }

        else -> null
    }

/**
 * This will fetch advertising info for the given client but with an [MediaItem] and [AuthorizationPayload]
 */
internal fun AdvertisingInfoProvider.fetchAuthorizedAdvertisingInfo(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload
): Single<Triple<MediaItem, AuthorizationPayload, AdvertisingInfo>> = getAdvertisingInfo(
    mediaItem,
    authorizationPayload
).map { Triple(mediaItem, authorizationPayload, it) }
    .onErrorReturn { Triple(mediaItem, authorizationPayload, AdvertisingInfo()) }

/**
 * With exactly one item the selector is never called. With two or more, the selector decides. With
 * an empty list the selector gets the list, and the default List::first throws
 * NoSuchElementException there.
 */
internal fun selectMediaItem(
    mediaItems: List<MediaItem>,
    mediaItemSelector: (List<MediaItem>) -> MediaItem
) = if (mediaItems.size == 1) {
    mediaItems.first()
} else {
    mediaItemSelector(mediaItems)
}
    .apply {
        // The check runs on whichever item was chosen, including the single-item case. Inside
        // createPlayerStream's flatMap the thrown MediaException becomes the error of the returned
        // Single instead of escaping.
        if (requiresLbs) {
            throw MediaException(
                MediaErrorCode.REQUIRES_LBS,
                "",
                "",
                "000",
                MediaErrorCode.REQUIRES_LBS.message
            )
        }
    }

/**
 * Builds plugins in the order of pluginHelpers. Each factory gets the feature entry stored under
 * its own name, which may be null when the configuration has none.
 */
internal fun createPlugins(
    mediaItem: MediaItem,
    authorizationPayload: AuthorizationPayload,
    playbackSession: PlaybackSession?,
    pluginHelpers: List<PlayerPluginFactory>,
    signpostId: String,
    configurationManager: FeatureProvider,
    isCasting: Boolean
) = mutableListOf<PlayerPlugin>().apply {
    for (helper in pluginHelpers) {
        val plugin = run {
            helper.createPlugin(
                mediaItem,
                authorizationPayload,
                playbackSession,
                configurationManager.features[helper.name]
            )?.apply {
                // Each created plugin gets its metadata before it is added to the list. The
                // tracking map is rebuilt as a new HashMap with the same values.
                metadataUpdate(
                    mediaSession = mediaItem.toPluginModel(signpostId, isCasting),
                    extraData = HashMap<Any, Map<String, Any>>(mediaItem.tracking.mapValues { it.value })
                )
            }
        }
        // A factory that returns null adds nothing, so the list can hold fewer plugins than there
        // are factories, or none.
        plugin?.let { add(it) }
    }
}

internal fun fetchMediaItems(
    mediaDataSourceData: MediaDataSourceData,
    dataSourceManager: DataSourceRouter,
    mediaItemTracker: MediaItemTracker
) = with(dataSourceManager) {
    // Passes the source's type, params and url straight through. In createPlayerStream the
    // creation analytics tracker serves as the MediaItemTracker.
    fetchMediaItems(
        mediaDataSourceData.dataSourceType,
        mediaDataSourceData.mediaItemParams,
        mediaDataSourceData.url,
        mediaItemTracker
    )
}

internal fun authorizeMediaItem(
    mediaItem: MediaItem,
    authenticationManager: AuthorizationCoordinator,
    authorizationTracker: AuthorizationTracker
) = with(authenticationManager) {
    // The item is converted to the authorizer's model first. createPlayerStream treats the result
    // as the AuthorizationPayload for later steps.
    authorize(
        mediaItem.toAuthorizerModel(),
        authorizationTracker
    )
}

internal fun createPlaybackSession(
    mediaItem: MediaItem,
    advertisingInfo: AdvertisingInfo,
    sessionManager: SessionManager,
    sessionTracker: PlaybackAnalyticsListener,
    authorizationPayload: AuthorizationPayload?
) = sessionManager.run {
    // The token is null when no payload is given. createPlayerStream always passes a payload, so a
    // token is built on that path.
    session(
        sourceType = mediaItem.source.type.toSessionState(),
        mediaData = mediaItem.toPlaybackSessionModel(),
        advertisingInfo = advertisingInfo,
        token = authorizationPayload?.toPlaybackToken(),
        sessionTracker = sessionTracker
    )
}

/**
 * The defaults request audio focus always, take the first item when several are returned, and
 * detect program changes through the walkman's asset info.
 */
internal fun createPlayer(
    dependencies: PlayerCreationDependencies,
    mediaDataSourceData: MediaDataSourceData,
    audioFocusMode: AudioFocusPolicy = AudioFocusPolicy.AUDIO_FOCUS_ALWAYS,
    mediaItemSelector: (List<MediaItem>) -> MediaItem = List<MediaItem>::first,
    programChangeMonitorType: ProgramChangeTrigger = ProgramChangeTrigger.ASSET_INFO
): Single<MediaPlayer> = with(dependencies) {
    createPlayerStream(
        mediaDataSourceData,
        dataSourceManager,
        authenticationManager,
        advertisingInfoService,
        sessionManager,
        creationAnalyticsTracker,
        mediaItemSelector
    ).map { playbackPair ->
        playbackPair.run {
            // The walkman is created first because the ad service, thumbnails, track manager and
            // program change monitor all take it.
            val walkmanPlayer = walkmanFactory.createWalkman(
                first.playbackSession.playbackConfig.contentType
            )
            // The ad service can be absent, so later steps use it only through safe calls.
            val adService = adsManagerFactory.createAd(
                first.playbackSession.adConfig,
                walkmanPlayer,
                configurationManager.adGracePeriodInterval()
            )
            adService?.run {
                // Ads stay enabled unless noAd is exactly true. For example, noAd null or false
                // enables them, and noAd true disables them.
                setEnabled(first.advertisingInfo.noAd != true)
            }

            // May return null. The DefaultPlayer constructor below then gets a plain
            // PlayerThumbnailListener instead.
            val thumbnailService = thumbnailManagerFactory.createThumbnail(
                walkmanPlayer, configurationManager
            )

            // Track defaults can draw on both the content's original language and the region's
            // primary language.
            val trackManager = DefaultTrackManager(
                context = playerTracksData.context,
                walkman = walkmanPlayer,
                contentOriginalLanguage = first.mediaItem.language,
                regionPrimaryLanguage = playerTracksData.regionLanguage
            )

            // Plugins for a local player are always created with isCasting set to false. The
            // analytics listener id serves as the signpost id.
            val plugins = createPlugins(
                first.mediaItem,
                first.authorizationPayload,
                first.playbackSession,
                pluginHelpers,
                creationAnalyticsTracker.listenerId,
                configurationManager,
                false,
            )

            val mediaItemMonitor = createProgramChangeMonitor(
                mediaItem = first.mediaItem,
                signpostId = creationAnalyticsTracker.listenerId,
                dependencies = dependencies,
                mediaDataSourceData = mediaDataSourceData,
                walkman = walkmanPlayer,
                programChangeMonitorType = programChangeMonitorType
            )
            // Only LIVE maps to the live UI, and every other source stream type is shown as on
            // demand.
            val streamType = if (first.mediaItem.streamType == StreamType.LIVE) {
                PlayerStreamType.LIVE
            } else {
                PlayerStreamType.ON_DEMAND
            }
            // Records that this player is not a Chromecast session, matching the false casting
            // flag passed to the plugins.
            creationAnalyticsTracker.trackChromecastSession(false)
            // second is the player configuration built at the end of createPlayerStream. Its
            // control configuration also feeds the UI configuration.
            DefaultPlayer(
                second,
                walkmanPlayer,
                plugins,
                adService,
                trackManager,
                mediaItemMonitor,
                PlayerUiConfiguration(streamType, second.controlConfiguration),
                audioFocusMode,
                dependencies.audioFocusManager,
                first.mediaItem.id,
                thumbnailManager = thumbnailService ?: com.evtetec.media.player.thumbnails.core.PlayerThumbnailListener(),
            )
        }
    }
}

/**
 * Any failing step fails the whole Single, except advertising info. fetchAuthorizedAdvertisingInfo
 * swaps an error there for a default AdvertisingInfo, so creation goes on without ad details.
 */
internal fun createPlayerStream(
    mediaDataSourceData: MediaDataSourceData,
    dataSourceManager: DataSourceRouter,
    authenticationManager: AuthorizationCoordinator,
    advertisingInfoService: AdvertisingInfoProvider,
    sessionManager: SessionManager,
    creationAnalyticsTracker: CreationAnalytics,
    mediaItemSelector: (List<MediaItem>) -> MediaItem
): Single<Pair<PlayerCreationData, PlayerConfiguration>> = fetchMediaItems(
    mediaDataSourceData = mediaDataSourceData,
    dataSourceManager = dataSourceManager,
    mediaItemTracker = creationAnalyticsTracker
).flatMap { mediaItems ->
    val mediaItem = selectMediaItem(mediaItems, mediaItemSelector)
    // The selected item is carried along with the authorization result, because the advertising
    // step needs both.
    authorizeMediaItem(
        mediaItem,
        authenticationManager,
        creationAnalyticsTracker
    ).map { mediaItem to it }
}.flatMap { (mediaItem, authorizationPayload) ->
    advertisingInfoService.fetchAuthorizedAdvertisingInfo(
        mediaItem,
        authorizationPayload
    )
}.flatMap { (mediaItem, authorizationPayload, advertisingInfo) ->
    createPlaybackSession(
        mediaItem,
        advertisingInfo,
        sessionManager,
        creationAnalyticsTracker,
        authorizationPayload
    ).map {
        // Collects every step's output. The final map then pairs it with a player configuration
        // built from the item and its session.
        PlayerCreationData(
            mediaItem = mediaItem,
            authorizationPayload = authorizationPayload,
            advertisingInfo = advertisingInfo,
            playbackSession = it
        )
    }
}.map { playerCreationData ->
    playerCreationData to playerCreationData.mediaItem.toPlayerModel(playerCreationData.playbackSession)
}
