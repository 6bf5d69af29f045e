/*
 * A content repository that fetches nothing: fetchContent returns the Maybe built by
 * unsupportedOperationMaybe for any typed reference, without looking at the reference.
 */
package com.evtetec.componentfeed.dependencies.defaults.content

import com.evtetec.component.personalization.repository.FetchContentRepository
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference
import com.evtetec.throwable.unsupportedOperationMaybe
import io.reactivex.Maybe

class NoOpPersonalizationRepository : FetchContentRepository {

    override fun <T : Identifiable> fetchContent(
        reference: ModelReference.TypedReference<T>
    ): Maybe<ModelReference.InstanceReference<T>> {
        return unsupportedOperationMaybe()
    }
}
