package com.evtetec.activity.home.view

/**
 * Key under which the home view registers its saved state.
 */
val savedStateKey: String = HomeView::class.simpleName + ".savedState"
