/*
 * SEARCH_TAPPED is emitted whenever the search view gains focus.
 */
package com.evtetec.search.libsearch.browseLanding.view

enum class SearchEvent {
    SEARCH_TAPPED
}
