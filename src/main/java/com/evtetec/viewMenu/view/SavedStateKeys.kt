/*
 * Builds the saved-state key from ViewMenuView's simple class name plus a fixed suffix.
 */
package com.evtetec.viewMenu.view

internal val savedStateKey: String = ViewMenuView::class.simpleName + ".savedState"
