/*
 * Saved-state key built from EntityView's qualified class name plus a suffix.
 */
package com.evtetec.search.libsearch.entity.view

internal val savedStateKey: String = EntityView::class.qualifiedName + ".savedState"
