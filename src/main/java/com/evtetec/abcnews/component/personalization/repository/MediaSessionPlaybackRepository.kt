/*
 * Derives playback state for cards from a MediaSessionStateStream. getContentState checks
 * synchronously whether the latest player holds the card's detail id and is playing.
 * observePlaybackCommands turns each emitted (id, state) pair into a Play or Stop command for the
 * reference that contentReferenceConstructor builds.
 */
package com.evtetec.abcnews.component.personalization.repository

import com.evtetec.abcnews.media.player.mediasession.MediaSessionStateStream
import com.evtetec.component.personalization.repository.PlaybackPersonalizationRepository
import com.evtetec.media.player.common.event.PlayerState
import com.evtetec.model.core.ContentState
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.PlaybackCommand
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import io.reactivex.Single

class MediaSessionPlaybackRepository(
    private val contentReferenceConstructor: (String) -> ModelReference.TypedReference<*>,
    private val mediaPlayerInstanceHolder: MediaSessionStateStream,
) : PlaybackPersonalizationRepository {
    /**
     * A playing match gives ContentState.Empty. Anything else, including having no player yet,
     * gives Unavailable.
     */
    override fun getContentState(componentData: ComponentData<*>): Single<ContentState> = Single.just(
        if (mediaPlayerInstanceHolder.isEpisodePlaying(componentData.detail.id)) {
            ContentState.Empty
        } else {
            ContentState.Unavailable
        },
    )

    override fun observePlaybackCommands(): Observable<PlaybackCommand> = mediaPlayerInstanceHolder.observeStates()
        .map {
            // Only PLAYING maps to Play; every other PlayerState maps to Stop.
            when (it.second) {
                PlayerState.PLAYING -> PlaybackCommand.Play(contentReferenceConstructor(it.first))

                else -> PlaybackCommand.Stop(contentReferenceConstructor(it.first))
            }
        }

    private fun MediaSessionStateStream.isEpisodePlaying(episodeId: String): Boolean {
        // A null latestPlayer means no episode can match, so the answer is false.
        val (currentEpisodeId, state) = latestPlayer ?: return false

        return currentEpisodeId == episodeId && state.isPlaying
    }
}
