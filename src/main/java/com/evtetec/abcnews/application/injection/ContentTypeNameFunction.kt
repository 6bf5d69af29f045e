/*
 * Stateless singleton function that names a typed model reference by the content type of its model
 * class.
 */
package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.application.telemetry.adapters.contentTypeName
import com.evtetec.model.core.ModelReference

internal object ContentTypeNameFunction: (ModelReference.TypedReference<*>) -> String {
    override fun invoke(reference: ModelReference.TypedReference<*>): String = reference.modelClass.contentTypeName()
}
