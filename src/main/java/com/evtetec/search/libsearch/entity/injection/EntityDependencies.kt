package com.evtetec.search.libsearch.entity.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.entitlement.EntitlementProvider
import com.evtetec.model.collection.ModelCollection
import com.evtetec.model.entity.CollectionItem
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.navigation.SportNavigator
import com.evtetec.prism.card.ComponentCatalog
import dagger.Module
import dagger.Provides
import javax.inject.Named

/**
 * Inputs the host supplies to build an EntityComponent. Both repositories are handed to
 * EntityModule.selectRepository, which picks one per screen from isTopic.
 * paginationRequestItemCount goes to SearchResultFactory.
 */
@Module
class EntityDependencies(
    @get:Provides @get:Named(PARENT_COURIER) val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val topicRepository: CollectionItem,
    @get:Provides val collectionRepository: ModelCollection,
    @get:Provides val paywallNavigator: SportNavigator,
    @get:Provides val entitlementRepository: EntitlementProvider<*>,
    @get:Provides val parentComponentCatalog: ComponentCatalog,
    @get:Provides val filterMenuFragmentFactory: FilterMenuFragmentFactory,
    @get:Provides @get:Named(PAGINATION_REQUEST_ITEM_COUNT) val paginationRequestItemCount: Int
)

/** Names the app courier that EntityFeature.createCourier chains the entity courier to. */
const val PARENT_COURIER = "entityParentCourier"

/** Names the page size that SearchResultFactory asks the repository for. */
const val PAGINATION_REQUEST_ITEM_COUNT = "entityPaginationRequestItemCount"

/** Names the spacing between result rows (EntityFeature.getVerticalSpacing). */
const val VERTICAL_ITEM_DECORATION_SPACE = "entityVerticalItemDecorationSpace"

/** Name the intent extras the screen reads (EntityFeature.getSelectedEntityId and isTopic). */
const val ENTITY_ID = "entitySelectedEntityId"
const val IS_TOPIC = "entityIsTopic"

/** Name the first intent and the intent sent on reconnection (EntityFeature). */
const val INITIAL_INTENT = "entityInitialIntent"
const val RECONNECT_INTENT = "entityReconnectIntent"
