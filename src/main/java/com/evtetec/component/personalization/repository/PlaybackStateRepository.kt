/*
 * Maps each backend playback command to a ContentState keyed by the command's reference. Stop
 * becomes Unavailable and Play becomes Empty, both wrapped as StateValue.Value. No per-component
 * state is read, and no Loading or Updating values are produced.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.ContentState
import com.evtetec.model.core.PlaybackCommand
import com.evtetec.prism.card.personalization.StateKey.StateValue
import io.reactivex.Observable

class PlaybackStateRepository(private val personalizationRepository: PlaybackPersonalizationRepository) {

    fun observePlaybackStates(): Observable<Pair<ModelReference.TypedReference<*>, StateValue<ContentState>>> = personalizationRepository
        .observePlaybackCommands()
        .map { playbackChange ->
            playbackChange.reference to when (playbackChange) {
                is PlaybackCommand.Stop -> StateValue.Value<ContentState>(ContentState.Unavailable)
                is PlaybackCommand.Play -> StateValue.Value<ContentState>(ContentState.Empty)
            }
        }
}
