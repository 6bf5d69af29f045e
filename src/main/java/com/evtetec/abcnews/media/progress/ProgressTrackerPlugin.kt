/*
 * Builds a ProgressTracker plugin for each media item and picks one progress destination for it:
 * an on-demand video goes to the in-memory cache, and anything else goes to abcProgressApi. Before
 * the tracker is built, createPlugin also stores the item's duration on abcProgressApi under the
 * item's id.
 */
package com.evtetec.abcnews.media.progress

import com.evtetec.media.authentication.authorizer.model.AuthorizationPayload
import com.evtetec.media.common.progress.ProgressApi
import com.evtetec.media.common.progress.ProgressCache
import com.evtetec.media.datasource.model.EntityType
import com.evtetec.media.datasource.model.MediaItem
import com.evtetec.media.datasource.model.MediaType
import com.evtetec.media.datasource.model.Reference2
import com.evtetec.media.datasource.model.StreamType
import com.evtetec.media.plugin.PlayerPlugin
import com.evtetec.media.plugin.helper.PlayerPluginFactory
import com.evtetec.media.plugin.progresstracker.ProgressTracker
import com.evtetec.media.playbacksession.model.PlaybackSession
import com.evtetec.media.player.configuration.model.Feature

class ProgressTrackerPlugin(
    private val abcProgressApi: AbcProgressApi,
    private val inMemoryMediaProgressRepository: ProgressCache,
) : PlayerPluginFactory {

    /**
     * The fourth argument is true for on-demand videos and for long-form on-demand items of any
     * media type, and the last argument is the item's content-source reference.
     */
    private fun createTracker(apis: List<ProgressApi>, mediaItem: MediaItem, isVOD: Boolean) = ProgressTracker(
        apis,
        mediaItem.id,
        mediaItem.duration,
        isVOD || isLongFormOnDemand(mediaItem),
        mediaItem.references[Reference2.ContentSource.instance]
    )

    private fun isLongFormOnDemand(media: MediaItem): Boolean {
        return media.entityType == EntityType.LONG_FORM && media.streamType == StreamType.ON_DEMAND
    }

    override fun createPlugin(
        mediaItem: MediaItem,
        authorizationPayload: AuthorizationPayload,
        playbackSession: PlaybackSession?,
        configuration: Feature?
    ): PlayerPlugin {
        // For example, an ON_DEMAND VIDEO gets isLive true and the cache as its only provider,
        // while an ON_DEMAND item of another media type gets abcProgressApi.
        val isLive = mediaItem.streamType == StreamType.ON_DEMAND && mediaItem.type == MediaType.VIDEO
        val providers = listOf(if (isLive) inMemoryMediaProgressRepository else abcProgressApi)
        // Stored on the shared progress API instance by content id, so a later createPlugin call
        // for another item leaves this item's value in place.
        abcProgressApi.setLastPosition(mediaItem.id, mediaItem.duration)
        return createTracker(providers, mediaItem, isLive)
    }
}
