/*
 * Implements CardProgressSource with every method returning an error stream from the illegalState
 * helpers, so loading, completing, deleting and observing progress all signal an error when
 * subscribed.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressState
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateMaybe
import com.evtetec.throwable.illegalStateObservable
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

class ThrowingProgressRepository : CardProgressSource {
    /**
     * Through PersonalizationAggregator, this error makes SummaryKey resolve to Empty.
     */
    override fun loadProgress(componentData: ComponentData<*>): Maybe<Progress2> =
        illegalStateMaybe()

    override fun markProgressComplete(componentData: ComponentData<*>): Completable =
        illegalStateCompletable()

    override fun deleteProgress(componentData: ComponentData<*>): Completable =
        illegalStateCompletable()

    override fun observeProgressChanges(): Observable<ProgressState> =
        illegalStateObservable()
}
