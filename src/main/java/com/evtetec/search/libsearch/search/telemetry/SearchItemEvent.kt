package com.evtetec.search.libsearch.search.telemetry

import com.evtetec.telx.TelxEvent

/**
 * The user tapped a filter tab of the search results; searchTerm is the tab's text.
 */
data class SearchItemEvent(val searchTerm: String) : TelxEvent
