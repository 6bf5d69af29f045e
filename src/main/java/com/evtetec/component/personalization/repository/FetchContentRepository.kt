/*
 * Declares asynchronous resolution of a typed reference to an instance reference of the same
 * Identifiable type.
 */
package com.evtetec.component.personalization.repository

import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.Identifiable
import io.reactivex.Maybe

interface FetchContentRepository {
    fun <T : Identifiable> fetchContent(reference: ModelReference.TypedReference<T>): Maybe<ModelReference.InstanceReference<T>>
}
