/*
 * Holds the key that FilterFragmentView uses to save its state.
 */
package com.evtetec.filterMenu.view

object SavedStateKeys {
    val savedStateKey = FilterFragmentView::class.simpleName + ".savedState"
}
