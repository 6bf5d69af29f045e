/*
 * Implements LayoutUriBuilder with search and reference URIs that are always Uri.EMPTY, whatever
 * query, autocorrect flag or reference is passed.
 */
package com.evtetec.cuento.entity.layout.view

import android.net.Uri
import com.evtetec.model.core.Identifiable
import com.evtetec.model.core.ModelReference

internal class EmptyUriProvider : LayoutUriBuilder {
    override fun buildSearchUri(query: String, autoCorrect: Boolean?): Uri {
        return Uri.EMPTY
    }

    override fun buildReferenceUri(reference: ModelReference.TypedReference<Identifiable>): Uri {
        return Uri.EMPTY
    }
}
