/*
 * Builds the keys under which the entity layout view saves and restores its own state, its app bar
 * and pager scroll positions and its header, each joining EntityLayoutView's simple class name to
 * a fixed suffix, and hands them out through getter functions.
 */
package com.evtetec.cuento.entity.layout.view

private val SAVED_STATE_KEY: String = EntityLayoutView::class.simpleName + ".savedState"

private val APP_BAR_SCROLL_STATE_KEY: String =
    EntityLayoutView::class.simpleName + ".appBarLayoutSavedScrollState"
private val VIEW_PAGER_SCROLL_STATE_KEY: String =
    EntityLayoutView::class.simpleName + ".viewPagerSavedScrollState"
private val HEADER_STATE_KEY: String =
    EntityLayoutView::class.simpleName + ".headerState"

fun getSavedStateKey(): String = SAVED_STATE_KEY
fun getAppBarLayoutSavedScrollStateKey(): String = APP_BAR_SCROLL_STATE_KEY
fun getHeaderStateKey(): String = HEADER_STATE_KEY
fun getViewPagerSavedScrollStateKey(): String = VIEW_PAGER_SCROLL_STATE_KEY
