package com.evtetec.search.libsearch

/**
 * View ids of the search screen's toolbar.
 */
object SearchToolbarIds {
    val toolbarId = R.id.toolbar
}
