/*
 * Supplies a FetchContentRepository whose fetchContent always returns an empty Maybe, so any
 * lookup completes without a value and without an error.
 */
package com.evtetec.abcnews.home.feed

import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import io.reactivex.Maybe

internal class EmptyFetchContentRepository : FetchContentRepository {

    override fun <T : Identifiable> fetchContent(reference: ModelReference.TypedReference<T>): Maybe<ModelReference.InstanceReference<T>> {
        return Maybe.empty()
    }
}
