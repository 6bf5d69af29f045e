/*
 * Saved-state key made from the view's simple class name plus ".savedState".
 */
package com.evtetec.settings.view.hostactivity

private val SAVED_STATE_KEY = HostActivityView::class.simpleName + ".savedState"
val savedStateKey get() = SAVED_STATE_KEY
