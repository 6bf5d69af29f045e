package com.evtetec.search.libsearch.entity.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.model.collection.ModelCollection
import com.evtetec.model.entity.CollectionItem
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.SportNavigator
import com.evtetec.prism.card.ComponentCatalog

/**
 * Inputs the host supplies to build an EntityComponent. Both repositories are handed to
 * EntityModule.selectRepository, which picks one per screen from isTopic.
 * paginationRequestItemCount goes to SearchResultFactory.
 */
class EntityDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val topicRepository: CollectionItem,
    val collectionRepository: ModelCollection,
    val paywallNavigator: SportNavigator,
    val entitlementRepository: EntitlementProvider<*>,
    val parentComponentCatalog: ComponentCatalog,
    val filterMenuFragmentFactory: FilterMenuFragmentFactory,
    val paginationRequestItemCount: Int
)
