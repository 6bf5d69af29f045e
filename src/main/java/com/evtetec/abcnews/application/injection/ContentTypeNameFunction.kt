package com.evtetec.abcnews.application.injection

import com.evtetec.abcnews.application.telemetry.adapters.contentTypeName
import com.evtetec.model.core.Content

/**
 * Passed to name-function labels, so each reference is named by its content type name.
 */
internal object ContentTypeNameFunction: (Content.Reference<*>) -> String {
    override fun invoke(reference: Content.Reference<*>): String = reference.contentTypeName()
}
