/*
 * Key for the view's saved state, e.g. "SortMenuView.savedState".
 */
package com.evtetec.sortMenu.view

val SAVED_STATE_KEY = SortMenuView::class.simpleName + ".savedState"
