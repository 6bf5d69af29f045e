/*
 * Fun interface, so it can be a lambda, that derives a typed model reference from a layout, or
 * null.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.model.core.ModelReference.TypedReference
import com.evtetec.model.entity.layout.Layout2

fun interface LayoutReferenceResolver {
    fun resolveReference(layout: Layout2): TypedReference<*>?
}
