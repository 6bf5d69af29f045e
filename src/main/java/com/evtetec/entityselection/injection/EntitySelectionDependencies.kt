package com.evtetec.entityselection.injection

import javax.inject.Named
import dagger.Provides
import dagger.Module
import com.evtetec.courier.EventChainNode
import com.evtetec.entityselection.data.ApplicationPreference
import com.evtetec.entityselection.data.EntitySelectionService
import com.evtetec.entityselection.data.EntitySelectionStateUpdater
import com.evtetec.entityselection.view.EntitySelectionConfiguration
import com.evtetec.model.prism.PrismContentConfiguration
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.pinwheel.ComponentAdaptorFactory
import com.evtetec.prism.card.ComponentCatalog
import com.evtetec.prism.cards.ui.layoutmanager.RecyclerLayoutApplier

/**
 * External inputs for the entity selection graph, handed to the builder through withDependencies.
 * componentToPinwheelItemMapper may be null and is passed to the view as is;
 * updateEntitySelectionState goes to the result factory. The catalog, layout applier, configuration,
 * state updater and mapper are bound by the activity's subcomponent (the providers this instance is
 * built from), so only the others are provided from here.
 */
@Module
class EntitySelectionDependencies(
    @get:Provides @get:Named(PARENT_COURIER) val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val homeNavigator: CollectionNavigator,
    @get:Provides val entitySelectionService: EntitySelectionService,
    @get:Provides val applicationPreference: ApplicationPreference,
    val componentCatalog: ComponentCatalog,
    val recyclerViewStylist: RecyclerLayoutApplier,
    @get:Provides val prismContentConfiguration: PrismContentConfiguration,
    val entitySelectionConfiguration: EntitySelectionConfiguration,
    val updateEntitySelectionState: EntitySelectionStateUpdater,
    val componentToPinwheelItemMapper: ComponentAdaptorFactory?,
)

/**
 * Names the app courier that [CourierModule.provideCourier] chains the screen's courier to.
 */
const val PARENT_COURIER = "entitySelectionParentCourier"
