package com.evtetec.search.libsearch.search.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.model.search.SearchRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.SportNavigator
import com.evtetec.prism.card.ComponentCatalog

/**
 * Inputs supplied from outside the search feature to build SearchComponent. castViewInflater may
 * be null and is passed to the view as is. paginationRequestItemCount goes to SearchResultFactory.
 */
class SearchDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val repository: SearchRepository,
    val entitlementRepository: EntitlementProvider<*>,
    val paywallNavigator: SportNavigator,
    val parentComponentCatalog: ComponentCatalog,
    val paginationRequestItemCount: Int,
    val castViewInflater: CastViewBinder?
)
