/*
 * Fills the playback repository slot with calls that return the error streams built by the
 * illegalState helpers. In PersonalizationAggregator, this makes ModelKey resolve to Empty instead
 * of failing the whole map.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ContentState
import com.evtetec.model.core.PlaybackCommand
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateObservable
import com.evtetec.throwable.illegalStateSingle
import io.reactivex.Observable
import io.reactivex.Single

class ThrowingPlaybackRepository : PlaybackPersonalizationRepository {
    override fun observePlaybackCommands(): Observable<PlaybackCommand> =
        illegalStateObservable()

    override fun getContentState(componentData: ComponentData<*>): Single<ContentState> =
        illegalStateSingle()
}
