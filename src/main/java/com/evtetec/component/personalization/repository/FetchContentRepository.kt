package com.evtetec.component.personalization.repository

import com.evtetec.model.core.Content
import com.evtetec.model.core.Identifiable
import io.reactivex.Maybe

interface FetchContentRepository {
    /**
     * Resolves a reference to a same-typed instance, possibly completing empty.
     */
    fun <T : Identifiable> fetchContent(reference: Content.Reference<T>): Maybe<Content.InstanceReference<T>>
}
