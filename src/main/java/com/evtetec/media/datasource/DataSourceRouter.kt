/*
 * Routes media item requests to a loader registered per DataSourceType. registerDataSource must
 * run before fetchMediaItems, which delegates loading, rejects empty results and reports only the
 * first item to the tracker. Every failure becomes a MediaException that the tracker also receives
 * through onError.
 */
package com.evtetec.media.datasource

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import com.evtetec.media.datasource.analytics.MediaItemTracker
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.source.MediaItemSource
import com.evtetec.media.datasource.source.MediaItemParams
import io.reactivex.Single
import java.net.URL

class DataSourceRouter {

    private val dataSources = mutableMapOf<DataSourceType, MediaItemSource>()

    fun fetchMediaItems(
        dataSourceType: DataSourceType,
        params: MediaItemParams,
        manifestUrl: URL?,
        mediaItemTracker: MediaItemTracker?
    ): Single<List<MediaItem>> {
        // Runs at call time, before the lookup, so the identifier is reported even when no source
        // is registered.
        mediaItemTracker?.trackPlaybackIdentifier(params.pathId)

        // With no source for the type, the error goes to the tracker right away rather than on
        // subscription, and the returned Single fails with that MediaException.
        return dataSources[dataSourceType]
            ?.load(params, manifestUrl, mediaItemTracker)
            ?.map { validateMediaItems(mediaItemTracker, it) }
            ?.onErrorResumeNext { error -> handleError(mediaItemTracker, error) }
            ?: toMediaError(
                Throwable("DataSourceType does not exist, unable to request MediaItem")
            ).let { mediaError ->
                mediaItemTracker?.onError(mediaError)
                Single.error<List<MediaItem>>(mediaError)
            }
    }

    /**
     * Registering the same type again replaces the earlier source.
     */
    fun registerDataSource(dataSourceType: DataSourceType, mediaItemDataSource: MediaItemSource) {
        dataSources[dataSourceType] = mediaItemDataSource
    }

    private fun validateMediaItems(mediaItemTracker: MediaItemTracker?, mediaItems: List<MediaItem>): List<MediaItem> {
        // Ensure MediaItem's exist
        if (mediaItems.isEmpty()) {
            // Thrown inside map, so onErrorResumeNext catches it; toMediaError keeps it unchanged
            // because it is already a MediaException.
            throw MediaException(
                reason = MediaErrorCode.INVALID_MEDIA,
                component = "MI",
                feature = "UNK",
                errorCode = "000",
                message = "No MediaItems were found"
            )
        }
        // mediaItemTracker, dispatches analytics with _only_ the first MediaItem
        val mediaItem = mediaItems.first()
        mediaItemTracker?.trackMediaItem(mediaItem)
        return mediaItems
    }

    private fun handleError(
        mediaItemTracker: MediaItemTracker?,
        error: Throwable
    ): Single<List<MediaItem>> {
        val mediaError = toMediaError(error)
        mediaItemTracker?.onError(mediaError)
        return Single.error(mediaError)
    }
}
