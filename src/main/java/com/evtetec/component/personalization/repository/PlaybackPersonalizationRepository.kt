/*
 * Declares the playback backend: a stream of playback commands and a one-shot content state lookup
 * for a component. PlaybackStateRepository consumes the command stream.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ContentState
import com.evtetec.model.core.PlaybackCommand
import com.evtetec.prism.card.ComponentData
import io.reactivex.Observable
import io.reactivex.Single

interface PlaybackPersonalizationRepository {
    fun observePlaybackCommands(): Observable<PlaybackCommand>

    fun getContentState(componentData: ComponentData<*>): Single<ContentState>
}
