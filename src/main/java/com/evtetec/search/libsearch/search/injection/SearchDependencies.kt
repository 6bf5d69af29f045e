package com.evtetec.search.libsearch.search.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.core.cast.CastViewBinder
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.model.search.SearchRepository
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.SportNavigator
import com.evtetec.prism.card.ComponentCatalog
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Inputs supplied from outside the search feature to build SearchComponent. castViewInflater may
 * be null and is passed to the view as is. paginationRequestItemCount goes to SearchResultFactory.
 */
@Module
class SearchDependencies(
    @get:Provides @get:Named(PARENT_COURIER) val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val repository: SearchRepository,
    @get:Provides val entitlementRepository: EntitlementProvider<*>,
    @get:Provides val paywallNavigator: SportNavigator,
    @get:Provides val parentComponentCatalog: ComponentCatalog,
    @get:Provides @get:Named(PAGINATION_REQUEST_ITEM_COUNT) val paginationRequestItemCount: Int,
    @get:Provides val castViewInflater: CastViewBinder?
)

/** Names the app courier that SearchModule.createCourier chains the search courier to. */
const val PARENT_COURIER = "searchParentCourier"

/** Names the page size that SearchResultFactory asks the repository for. */
const val PAGINATION_REQUEST_ITEM_COUNT = "searchPaginationRequestItemCount"

/** Names the spacing between result rows (SearchModule.getVerticalItemDecorationSpace). */
const val VERTICAL_ITEM_DECORATION_SPACE = "searchVerticalItemDecorationSpace"

/** Name the first intent and the intent sent on reconnection (SearchModule). */
const val INITIAL_INTENT = "searchInitialIntent"
const val RECONNECT_INTENT = "searchReconnectIntent"
