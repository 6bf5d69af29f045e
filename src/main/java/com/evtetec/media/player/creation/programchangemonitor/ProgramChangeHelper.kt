/*
 * Checks whether the current program has ended and, if it has, reloads the media items, authorizes
 * the newly chosen item, fetches its advertising info and creates a playback session, ending in a
 * metadata update. loadChangeEvents is the only entry point, and the rest of the class runs in a
 * chain beneath it. If the fetched item's schedule is unchanged on a first attempt, it waits two
 * minutes and calls itself once more; firstLoad tracks that retry. currentMediaItem is mutable
 * shared state that ProgramChangePoller reads to time its next check. Failures come back as
 * PlayerUpdate.Error instead of failing the Single.
 */
package com.evtetec.media.player.creation.programchangemonitor

import com.evtetec.media.authentication.AuthorizationCoordinator
import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.common.error.Severity
import com.evtetec.media.datasource.DataSourceRouter
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.NetworkType
import com.evtetec.media.playbacksession.SessionManager
import com.evtetec.media.playbacksession.advertisingInfo.AdvertisingInfo
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.player.base.model.PlayerUpdate
import com.evtetec.media.player.creation.authorizeMediaItem
import com.evtetec.media.player.creation.createPlaybackSession
import com.evtetec.media.player.creation.fetchAuthorizedAdvertisingInfo
import com.evtetec.media.player.creation.fetchMediaItems
import com.evtetec.media.player.creation.selectMediaItem
import com.evtetec.media.player.creation.advertisinginfo.AdvertisingInfoProvider
import com.evtetec.media.player.creation.analytics.CreationAnalytics
import com.evtetec.media.player.creation.extensions.toPluginModel
import com.evtetec.media.player.creation.model.MediaDataSourceData
import io.reactivex.Single
import java.util.Date
import java.util.concurrent.TimeUnit

internal class ProgramChangeHelper(
    currentMediaItem: MediaItem,
    private val signpostId: String,
    private val mediaDataSourceData: MediaDataSourceData,
    private val dataSourceManager: DataSourceRouter,
    private val authenticationManager: AuthorizationCoordinator,
    private val advertisingInfoService: AdvertisingInfoProvider,
    private val sessionManager: SessionManager,
    private val creationAnalyticsTracker: CreationAnalytics
) {
    /**
     * Readable from outside but set only by loadChangeEvents, when it accepts a fetched item.
     */
    internal var currentMediaItem: MediaItem = currentMediaItem
        private set
    /**
     * True means an unchanged schedule schedules one delayed retry; after that retry it is false,
     * so the next result is accepted even if unchanged, and accepting resets it to true.
     */
    private var firstLoad = true

    private fun currentEndDate() = currentMediaItem.schedule?.current?.end

    /**
     * Errors with these codes are downgraded to WARNING in toErrorEvent; any other code keeps its
     * existing severity.
     */
    private fun isRecoverableError(errorCode: MediaErrorCode): Boolean {
        return when (errorCode) {
            MediaErrorCode.TEMPORARILY_UNAVAILABLE,
            MediaErrorCode.NETWORK_CONNECTION,
            MediaErrorCode.MEDIA_UNAVAILABLE,
            MediaErrorCode.INVALID_MEDIA,
            MediaErrorCode.UNEXPECTED_ERROR -> true
            else -> false
        }
    }

    fun loadChangeEvents(): Single<PlayerUpdate> {
        val endDate = currentEndDate()

        // Nothing to do while the current program is still running (for example, an end 10 minutes
        // from now) or for EVENT networks; a missing end date on a non-EVENT item goes on to
        // fetch.
        if ((endDate != null && endDate.after(Date())) || currentMediaItem.network?.type == NetworkType.EVENT) {
            return Single.just(PlayerUpdate.NoUpdate)
        }

        return fetchMediaItems(mediaDataSourceData, dataSourceManager, creationAnalyticsTracker)
            .flatMap { mediaItems ->
                val firstItem = selectMediaItem(mediaItems) { mediaItemList ->
                    firstMediaItem(mediaItemList)
                }
                // Unchanged schedule on the first attempt: try again once after a delay.
                if (firstItem.schedule == currentMediaItem.schedule && firstLoad) {
                    firstLoad = false
                    // The retry re-enters loadChangeEvents, so the end-date check runs again
                    // before any second fetch.
                    Single.timer(
                        REFRESH_DATA_AFTER_DELAY_IN_MINUTES.toLong(),
                        TimeUnit
                            .MINUTES
                    ).flatMap(this::retryLoad)
                } else {
                    // Must be set before createChangeEventStream, because authorization and
                    // requestStreams both read currentMediaItem.
                    currentMediaItem = firstItem
                    firstLoad = true
                    createChangeEventStream()
                }
            }
            .onErrorReturn(this::toErrorEvent)
    }

    /**
     * first() throws on an empty list.
     */
    private fun firstMediaItem(mediaItemList: List<MediaItem>) = mediaItemList.first()

    /**
     * The tick value from the timer is ignored; it is only there to fit flatMap's signature.
     */
    private fun retryLoad(tick: Long): Single<PlayerUpdate> {
        return loadChangeEvents()
    }

    /**
     * A MediaException is changed in place and passed on; any other Throwable is wrapped. Either
     * way the stream emits a value rather than an error.
     */
    private fun toErrorEvent(error: Throwable): PlayerUpdate {
        val mediaException = if (error is MediaException) {
            if (isRecoverableError(error.reason)) {
                error.severity = Severity.WARNING
            }
            error
        } else {
            wrapUnexpectedError(error)
        }
        return PlayerUpdate.Error(mediaException)
    }

    /**
     * The original error is kept as the cause and its message is reused, always with WARNING
     * severity.
     */
    private fun wrapUnexpectedError(error: Throwable): MediaException = MediaException(
        MediaErrorCode.UNEXPECTED_ERROR,
        "PL",
        "PCM",
        "000",
        error.message,
        error,
        Severity.WARNING
    )

    /**
     * Runs authorize, then advertising info (which yields the item, payload and ad info as a
     * triple), then session creation, then the update. Any error here reaches the onErrorReturn in
     * loadChangeEvents.
     */
    private fun createChangeEventStream(): Single<PlayerUpdate> {
        return authorizeMediaItem(
                currentMediaItem,
                authenticationManager,
                creationAnalyticsTracker
            )
            .flatMap(this::requestStreams)
            .flatMap { (mediaItem, authorizationPayload, adInfo) ->
                createPlaybackSession(
                    mediaItem, adInfo, sessionManager, creationAnalyticsTracker, authorizationPayload
                ).map { session ->
                    buildProgramChange(mediaItem, session)
                }
            }
    }

    /**
     * The tracking entries are copied into a new LinkedHashMap, which keeps the order they iterate
     * in.
     */
    private fun buildProgramChange(
        mediaItem: MediaItem,
        session: PlaybackSession
    ) = PlayerUpdate.MetadataUpdate(
        mediaItem.toPluginModel(this.signpostId),
        LinkedHashMap<Any, Map<String, Any>>(mediaItem.tracking)
    )

    /**
     * The triple's MediaItem is the one later passed to createPlaybackSession.
     */
    private fun requestStreams(
        authorizationPayload: AuthorizationPayload
    ): Single<Triple<MediaItem, AuthorizationPayload, AdvertisingInfo>> {
        return advertisingInfoService.fetchAuthorizedAdvertisingInfo(
                currentMediaItem,
                authorizationPayload
            )
    }

    private companion object {
        /**
         * Delay before the single retry that follows an unchanged schedule.
         */
        private const val REFRESH_DATA_AFTER_DELAY_IN_MINUTES = 2L
    }
}
