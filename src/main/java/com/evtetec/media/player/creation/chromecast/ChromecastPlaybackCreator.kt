/*
 * Creates a MediaPlayer that plays on a Chromecast receiver. createPlayerSession fetches media
 * items, then loadMediaSession picks one and either wraps the media the receiver is already
 * playing or calls createPlayerStream. createPlayerStream authorizes the item, fetches advertising
 * info and hands the resulting triple to createChromecastPlayer. createChromecastPlayer assembles
 * the receiver metadata (authorization, content source, ad tracking params) and the cast
 * MediaMetadata before constructing the player. One CastSessionTracker and CastPlayerListener are
 * created per request and passed to whichever player path is taken.
 */
package com.evtetec.media.player.creation.chromecast

import com.evtetec.media.common.utils.filterNotNullValues
import android.content.Context
import android.net.Uri
import com.evtetec.media.authentication.AuthorizationCoordinator
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.datasource.DataSourceRouter
import com.evtetec.media.datasource.DataSourceType
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.SupportedMediaCommands
import com.evtetec.media.datasource.model.StreamType as DataStreamType
import com.evtetec.media.datasource.source.MediaItemParams
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.player.MediaPlayer
import com.evtetec.media.player.chromecast.CastPlayerListener
import com.evtetec.media.player.chromecast.CastSessionTracker
import com.evtetec.media.player.chromecast.ChromecastPlayer
import com.evtetec.media.player.chromecast.model.Authorization
import com.evtetec.media.player.chromecast.model.ContentApi
import com.evtetec.media.player.chromecast.model.ReceiverMetadata
import com.evtetec.media.player.chromecast.model.TokenInfo
import com.evtetec.media.player.configuration.FeatureProvider
import com.evtetec.media.player.creation.advertisinginfo.AdvertisingInfoProvider
import com.evtetec.media.player.creation.analytics.CreationAnalytics
import com.evtetec.media.player.creation.authorizeMediaItem
import com.evtetec.media.player.creation.createPlugins
import com.evtetec.media.player.creation.extensions.toSessionState
import com.evtetec.media.player.creation.fetchAuthorizedAdvertisingInfo
import com.evtetec.media.player.creation.fetchMediaItems
import com.evtetec.media.player.creation.model.MediaDataSourceData
import com.evtetec.media.player.creation.selectMediaItem
import com.evtetec.media.player.model.ControlConfiguration
import com.evtetec.media.player.model.StreamType
import com.evtetec.media.plugin.helper.PlayerPluginFactory
import com.google.android.gms.cast.MediaInfo
import com.google.android.gms.cast.MediaMetadata
import com.google.android.gms.cast.framework.CastContext
import com.google.android.gms.common.images.WebImage
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.android.schedulers.AndroidSchedulers

class ChromecastPlaybackCreator(
    private val context: Context,
    private val dataSourceManager: DataSourceRouter,
    private val authenticationManager: AuthorizationCoordinator,
    private val sessionManager: SessionManager,
    private val creationAnalyticsTracker: CreationAnalytics,
    private val pluginHelpers: List<PlayerPluginFactory>,
    private val configurationManager: FeatureProvider,
) {
    companion object {
        private const val METADATA_TITLE = "com.google.android.gms.cast.metadata.TITLE"
        private const val METADATA_SUBTITLE = "com.google.android.gms.cast.metadata.SUBTITLE"
        /**
         * Name of the image whose crops become cast artwork; only the first image carrying this
         * name is used.
         */
        private const val IMAGE_TYPE_CROP_16_9 = "cast"
    }

    fun createPlayerSession(
        castContext: CastContext,
        mediaDataSourceData: MediaDataSourceData,
        advertisingInfoService: AdvertisingInfoProvider,
        mediaItemSelector: (List<MediaItem>) -> MediaItem = { mediaItems -> mediaItems.first() }
    ): Single<MediaPlayer> {
        val castSessionTracker = CastSessionTracker(castContext)
        val castPlayerListener = CastPlayerListener(castSessionTracker)
        // Read once before the asynchronous fetch, so the resume check in loadMediaSession
        // compares against what the receiver had loaded when this method was called; null when
        // there is no current session or remote client.
        val currentMediaInfo: MediaInfo? = castSessionTracker.currentSession?.remoteMediaClient?.mediaInfo
        return fetchMediaItems(
            mediaDataSourceData,
            dataSourceManager,
            creationAnalyticsTracker
        ).flatMap {
            loadMediaSession(
                mediaItemSelector,
                currentMediaInfo,
                mediaDataSourceData,
                castSessionTracker,
                castPlayerListener,
                advertisingInfoService,
                it
            )
        }
    }

    /**
     * The source name is the lowercased toString of the data source type, so a type printing as
     * ABC becomes abc; the params go through filteredParams and then filterNotNullValues.
     */
    private fun createCastSourceModel(
        params: MediaItemParams,
        source: DataSourceType
    ) = ContentApi(source.toString().lowercase(), params.type, params.filteredParams().filterNotNullValues())

    /**
     * Each crop of the matching image is added as a WebImage with its own width and height; if no
     * image matches, the metadata carries no images.
     */
    private fun buildMediaInfo(mediaItem: MediaItem): MediaMetadata {
        return MediaMetadata(0).apply {
            mediaItem.images
                .firstOrNull { it.name == IMAGE_TYPE_CROP_16_9 }
                ?.crops?.forEach { crop ->
                    addImage(WebImage(Uri.parse(crop.url), crop.size.width, crop.size.height))
                }
            putString(METADATA_TITLE, mediaItem.title)
            // The subtitle key is set only when a description exists, so receivers never get a
            // null subtitle.
            mediaItem.description?.also {
                putString(METADATA_SUBTITLE, it)
            }
        }
    }

    private fun loadMediaSession(
        mediaItemSelector: (List<MediaItem>) -> MediaItem,
        currentMediaInfo: MediaInfo?,
        mediaDataSourceData: MediaDataSourceData,
        castSessionTracker: CastSessionTracker,
        castPlayerListener: CastPlayerListener,
        advertisingInfoService: AdvertisingInfoProvider,
        mediaItems: List<MediaItem>
    ): SingleSource<MediaPlayer> {
        val selectedMediaItem = selectMediaItem(mediaItems, mediaItemSelector)
        // If the receiver already plays content whose id equals this request's pathId, the player
        // attaches to it instead of loading again. A null pathId never matches a non-null
        // contentId here.
        return if (currentMediaInfo != null && currentMediaInfo.contentId == mediaDataSourceData.mediaItemParams.pathId) {
            // The resume path builds plugins from a fresh AuthorizationPayload and skips
            // authorization and advertising lookup entirely.
            AuthorizationPayload().let { authPayload ->
                creationAnalyticsTracker.trackChromecastSession( true)
                val player: MediaPlayer =
                    ChromecastPlayer(
                        context,
                        castSessionTracker,
                        castPlayerListener,
                        selectedMediaItem.resolvePlaybackType(),
                        selectedMediaItem.resolveContentType(),
                        selectedMediaItem.createPlugins(
                            authPayload,
                            creationAnalyticsTracker.listenerId
                        ),
                        currentMediaInfo
                    )

                // Delivers the player on the Android main thread for callers that touch UI.
                Single.just(player).observeOn(AndroidSchedulers.mainThread())
            }
        } else {
            createPlayerStream(
                mediaDataSourceData,
                advertisingInfoService,
                castSessionTracker,
                castPlayerListener,
                selectedMediaItem,
                creationAnalyticsTracker
            )
        }
    }

    /**
     * The call inside resolves to the imported top-level createPlugins through its seven-argument
     * signature, not to this extension, so it does not recurse.
     */
    private fun MediaItem.createPlugins(
        authPayload: AuthorizationPayload,
        signpostId: String
    ) = createPlugins(
        this,
        authPayload,
        null,
        pluginHelpers,
        signpostId,
        configurationManager,
        true,
    )

    /**
     * Items with the extended media command set get linear controls; all others get the full
     * control set.
     */
    private fun MediaItem.resolveContentType() =
        if (supportedMediaCommands == SupportedMediaCommands.Extended.instance) ControlConfiguration.LINEAR else ControlConfiguration.ALL

    /**
     * Only a live data stream maps to StreamType.LIVE; any other stream type plays as on demand.
     */
    private fun MediaItem.resolvePlaybackType() =
        if (streamType == DataStreamType.LIVE) StreamType.LIVE else StreamType.ON_DEMAND

    private fun createPlayerStream(
        mediaDataSourceData: MediaDataSourceData,
        advertisingInfoService: AdvertisingInfoProvider,
        castSessionManager: CastSessionTracker,
        remoteClientCallback: CastPlayerListener,
        mediaItem: MediaItem,
        creationAnalyticsTracker: CreationAnalytics
    ): Single<MediaPlayer> {
        // Authorization must finish first because the advertising lookup needs the payload. The
        // pair feeds fetchAuthorizedAdvertisingInfo, whose triple reaches createChromecastPlayer.
        return authorizeMediaItem(
            mediaItem,
            authenticationManager,
            creationAnalyticsTracker,
        ).map {
            mediaItem to it
        }.flatMap {
            advertisingInfoService.fetchAuthorizedAdvertisingInfo(
                it.first, it.second
            )
        }.map(
            {
                createChromecastPlayer(
                    mediaDataSourceData,
                    creationAnalyticsTracker,
                    castSessionManager,
                    remoteClientCallback,
                    it
                )
            }
        )
    }

    private fun createChromecastPlayer(
        mediaDataSourceData: MediaDataSourceData,
        creationAnalyticsTracker: CreationAnalytics,
        castSessionManager: CastSessionTracker,
        remoteClientCallback: CastPlayerListener,
        triple: Triple<MediaItem, AuthorizationPayload, AdvertisingInfo?>
    ): ChromecastPlayer {
        // Construct a new Cast ChromecastPlayer
        val mediaItem = triple.first
        val authPayload = triple.second
        val advertisingInfo = triple.third

        // The authorization model goes into the receiver metadata so the receiver can load the
        // content itself.
        val authorization = authPayload.toAuthorizationModel()

        val source = createCastSourceModel(
            mediaDataSourceData.mediaItemParams,
            mediaDataSourceData.dataSourceType
        )

        // With no advertising info the tracking map is empty. Otherwise the session manager's
        // params for this source's session state are used, and null values are dropped.
        val tracking = advertisingInfo?.let { sessionManager.sessionParams(
            mediaItem.source.type.toSessionState(), it, true
        ) }.orEmpty().filterNotNullValues()

        val metadata = ReceiverMetadata(
            authorization = authorization,
            contentApi = source,
            advertisingInfo = tracking,
        )

        // Both player paths report a Chromecast session before returning the player.
        creationAnalyticsTracker.trackChromecastSession( true)

        val playerInstance =
            ChromecastPlayer(
                context,
                mediaDataSourceData.mediaItemParams.pathId ?: "",
                mediaItem.resolvePlaybackType(),
                mediaItem.resolveContentType(),
                buildMediaInfo(mediaItem),
                metadata,
                castSessionManager,
                remoteClientCallback,
                mediaItem.createPlugins(authPayload, creationAnalyticsTracker.listenerId)
            )

        return playerInstance
    }

    /**
     * Token fields are read from userInfo by key and become null when the key is missing or its
     * value is not a String.
     */
    private fun AuthorizationPayload.toAuthorizationModel() =
        Authorization(
            "",
            null,
            authenticationType?.let {
                // The authentication type is sent as its runtime class's simple name in lowercase,
                // so an instance of class Foo yields foo.
                it::class.java.simpleName.lowercase()
            },
            TokenInfo(
                userInfo?.get("token") as? String,
                userInfo?.get("tokenType") as? String,
                userInfo?.get("resource") as? String
            )
        )


}
