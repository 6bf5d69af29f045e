package com.evtetec.entityselection.injection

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
 * updateEntitySelectionState goes to the result factory.
 */
class EntitySelectionDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val homeNavigator: CollectionNavigator,
    val entitySelectionService: EntitySelectionService,
    val applicationPreference: ApplicationPreference,
    val componentCatalog: ComponentCatalog,
    val recyclerViewStylist: RecyclerLayoutApplier,
    val prismContentConfiguration: PrismContentConfiguration,
    val entitySelectionConfiguration: EntitySelectionConfiguration,
    val updateEntitySelectionState: EntitySelectionStateUpdater,
    val componentToPinwheelItemMapper: ComponentAdaptorFactory?,
)
