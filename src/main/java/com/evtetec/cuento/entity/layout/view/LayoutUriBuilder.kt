package com.evtetec.cuento.entity.layout.view

import android.net.Uri
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference.TypedReference

/**
 * Component to build Uri's for typical use cases in Entity
 */
interface LayoutUriBuilder {

    /**
     * Builds a Uri based on the provided search term
     */
    fun buildSearchUri(query: String, autoCorrect: Boolean?): Uri?

    /**
     * Builds a Uri to the given [TypedReference]
     */
    fun buildReferenceUri(reference: TypedReference<Identifiable>): Uri?
}
