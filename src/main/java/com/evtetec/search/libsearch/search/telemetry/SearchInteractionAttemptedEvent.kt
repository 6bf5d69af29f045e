package com.evtetec.search.libsearch.search.telemetry

import com.evtetec.telx.TelxEvent

/**
 * TelxEvent class to track a user's search attempt via the Search section of the app.
 */
data class SearchInteractionAttemptedEvent(
    /**
     * The term a user searched for
     */
    val searchTerm: String,
    /**
     * The number of results for this search term
     */
    val searchResultCount: Int,
    /**
     * Timestamp of when the search interaction occurred.
     */
    val searchResultTimestamp: String,
    /**
     * Whether the search term came from a search suggestion
     */
    val suggestedTerm: Boolean
) : TelxEvent
