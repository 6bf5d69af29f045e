/*
 * Derives a content reference name from a ContextProvider's label; an EmptyLabel yields null.
 */
package com.evtetec.abcnews.application.injection

import com.evtetec.model.core.Label.EmptyLabel
import com.evtetec.model.core.Label.NameFunctionLabel
import com.evtetec.model.core.Label.NamedLabel
import com.evtetec.model.core.ContextProvider

/**
 * This when has no else branch, so it must cover every Label subtype, and adding a new one means
 * handling it here.
 */
fun ContextProvider.contentReferenceName(): String? = when(val label = context) {
    is NamedLabel -> label.name
    is NameFunctionLabel -> label.nameFunction.invoke(ContentTypeNameFunction)
    EmptyLabel -> null
}
