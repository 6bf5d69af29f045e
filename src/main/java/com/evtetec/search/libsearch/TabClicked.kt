/*
 * TabClicked carries the index of the tab that was clicked.
 */
package com.evtetec.search.libsearch

data class TabClicked(val tabIndex: Int) : TabEvent()
