/*
 * Derives the reference from the layout header's component model; a null header or no model found
 * yields null through the safe calls.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.model.core.toReference
import com.evtetec.model.entity.layout.Layout2
import com.evtetec.prism.card.findComponentModel

class LayoutReferenceResolverImpl : LayoutReferenceResolver {
    override fun resolveReference(layout: Layout2) = layout.header?.findComponentModel()?.toReference()
}
