/*
 * Supplies a CardProgressSource that holds no progress: loading, marking complete and deleting
 * return the illegal-state Maybe or Completable from the throwable helpers, while change
 * observation yields no items.
 */
package com.evtetec.abcnews.home.feed

import com.evtetec.component.personalization.repository.CardProgressSource
import com.evtetec.model.core.Progress2
import com.evtetec.model.core.ProgressState
import com.evtetec.prism.card.ComponentData
import com.evtetec.throwable.illegalStateCompletable
import com.evtetec.throwable.illegalStateMaybe
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable

internal class EmptyProgressRepository : CardProgressSource {
    override fun loadProgress(componentData: ComponentData<*>): Maybe<Progress2> {
        return illegalStateMaybe()
    }

    override fun markProgressComplete(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }

    override fun deleteProgress(componentData: ComponentData<*>): Completable {
        return illegalStateCompletable()
    }

    /**
     * Observable.empty completes at once with no emission, so subscribers see no progress changes
     * rather than an error.
     */
    override fun observeProgressChanges(): Observable<ProgressState> {
        return Observable.empty()
    }
}
