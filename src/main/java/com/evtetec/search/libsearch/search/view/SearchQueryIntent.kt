/*
 * A closed set of query events: either a text change carrying the new text, or a submit without
 * text.
 */
package com.evtetec.search.libsearch.search.view

sealed class SearchQueryIntent {
    data class QueryChange(val query: String) : SearchQueryIntent()
    object QueryTextSubmit : SearchQueryIntent()
}
