/*
 * Builds the saved-state key from BrowseLandingView's qualified class name plus a suffix.
 */
package com.evtetec.search.libsearch.browseLanding.view

val savedStateKey: String = BrowseLandingView::class.qualifiedName + ".savedState"
