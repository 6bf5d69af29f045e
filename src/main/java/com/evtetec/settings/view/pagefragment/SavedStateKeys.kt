/*
 * Builds the saved-state key from the page view's simple class name.
 */
package com.evtetec.settings.view.pagefragment

internal object SavedStateKeys {
    val savedStateKey = "${PageFragmentView::class.simpleName}.savedState"
}
