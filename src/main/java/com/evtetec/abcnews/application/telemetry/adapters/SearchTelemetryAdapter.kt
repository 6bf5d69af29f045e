/*
 * Builds mParticle adapters for search telemetry events, and searchHandlers groups all five for
 * registration. The two search interaction events are logged under the same "search interaction"
 * name. They are told apart by the search_action attribute, and their attribute maps are built by
 * separate private functions. The other three adapters ignore their event's fields. One logs a
 * typed error, one records a screen view, and one forwards a tab interaction built from the search
 * term and page name.
 */
package com.evtetec.abcnews.application.telemetry.adapters

import com.evtetec.abcnews.application.telemetry.events.TabInteractionEvent
import com.evtetec.abcnews.application.telemetry.logTypedEvent
import com.evtetec.abcnews.application.telemetry.trackViewedScreen
import com.evtetec.extension.lowercaseDefault
import com.evtetec.extension.lowercaseEnglish
import com.evtetec.model.core.FeatureContext
import com.evtetec.search.libsearch.search.telemetry.SearchDefaultEvent
import com.evtetec.search.libsearch.search.telemetry.SearchGenericEvent
import com.evtetec.search.libsearch.search.telemetry.SearchInteractionAttemptedEvent
import com.evtetec.search.libsearch.search.telemetry.SearchInteractionResultSelectedEvent
import com.evtetec.search.libsearch.search.telemetry.SearchItemEvent
import com.evtetec.telx.TelxAdapter
import com.evtetec.telx.TelxContextChain
import com.evtetec.telx.mparticle.QueuedMParticleApi

fun searchHandlers() = setOf(
    searchAttemptedHandler(),
    resultSelectedHandler(),
    searchItemHandler(),
    resultsViewHandler(),
    loadFailedHandler(),
)

/**
 * Every SearchDefaultEvent becomes an "error" event with a fixed detail. Nothing from the event
 * itself is read.
 */
internal fun loadFailedHandler() = TelxAdapter(SearchDefaultEvent::class.java, QueuedMParticleApi::class.java) { _, telx, mparticle ->
    mparticle.logTypedEvent("error", telx, mapOf("event_detail" to "load content failed"))
}

/**
 * Each SearchGenericEvent is recorded as a viewed screen using only the context chain.
 */
internal fun resultsViewHandler() = TelxAdapter(SearchGenericEvent::class.java, QueuedMParticleApi::class.java) { _, telx, mparticle ->
    trackViewedScreen(mparticle, telx)
}

internal fun searchAttemptedHandler() = TelxAdapter(SearchInteractionAttemptedEvent::class.java, QueuedMParticleApi::class.java) { ev, telx, mparticle ->
    mparticle.logTypedEvent("search interaction", telx, searchAttemptedAttributes(ev))
}

/**
 * Personalization, location and type are constants, so every attempted search is reported as
 * manual and non-personalized on "srp". The result count is sent as a decimal string.
 */
private fun searchAttemptedAttributes(event: SearchInteractionAttemptedEvent) = mapOf(
    "search_action" to "globalsearch:attempted",
    "search_term" to event.searchTerm.lowercaseDefault(),
    "search_result_personalization" to "false",
    "search_result_count" to event.searchResultCount.toString(),
    "search_location" to "srp",
    "search_type" to "manual",
    "search_timestamp" to event.searchResultTimestamp,
)

internal fun resultSelectedHandler() = TelxAdapter(SearchInteractionResultSelectedEvent::class.java, QueuedMParticleApi::class.java) { ev, telx, mparticle ->
    mparticle.logTypedEvent("search interaction", telx, resultSelectedAttributes(ev))
}

/**
 * content_id repeats the selected result, lowercased the same way. The term uses lowercaseDefault
 * as in the attempted map, while the selected value and its type use lowercaseEnglish.
 */
private fun resultSelectedAttributes(event: SearchInteractionResultSelectedEvent) = mapOf(
    "search_action" to "globalsearch:resultselected",
    "search_result_selected" to event.searchResultSelected.lowercaseEnglish(),
    "search_result_selected_type" to event.searchResultSelectType.lowercaseEnglish(),
    "search_result_count" to event.searchResultCount.toString(),
    "content_id" to event.searchResultSelected.lowercaseEnglish(),
    "search_term" to event.searchTerm.lowercaseDefault(),
    "search_result_position" to event.searchResultPosition.toString(),
    "search_timestamp" to event.searchResultTimeStamp
)

/**
 * The term is lowercased with lowercaseEnglish, unlike the interaction maps. The page name comes
 * from the first FeatureContext, or is empty when there is none or it has no name.
 */
internal fun searchItemHandler() = TelxAdapter(SearchItemEvent::class.java, QueuedMParticleApi::class.java) { ev, telx, mparticle ->
    val searchTerm = ev.searchTerm.lowercaseEnglish()
    val pageName = telx.filterIsInstance<FeatureContext>().firstOrNull()?.pageName ?: ""
    trackTabInteraction(mparticle, telx, TabInteractionEvent(searchTerm, pageName))
}
