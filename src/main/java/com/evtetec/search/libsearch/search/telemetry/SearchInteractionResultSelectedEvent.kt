package com.evtetec.search.libsearch.search.telemetry

import com.evtetec.telx.TelxEvent

/**
 * TelxEvent class to track a user's selection of a search result.
 */
data class SearchInteractionResultSelectedEvent(
    /**
     * String representation of what the user searched for
     */
    val searchTerm: String,
    /**
     * The search result the user selected
     */
    val searchResultSelected: String,
    /**
     * A String representation of what type of search result was selected
     */
    val searchResultSelectType: String,
    /**
     * The number of search results that were returned for the searchTerm
     */
    val searchResultCount: Int,
    /**
     * The position of the item when selected
     */
    val searchResultPosition: Int,
    /**
     * Timestamp of the search result.
     */
    val searchResultTimeStamp: String
) : TelxEvent
