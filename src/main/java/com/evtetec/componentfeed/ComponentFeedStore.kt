/*
 * Assembles the component feed's MVI loop in its constructor from a single dependencies object.
 * Two view models come from the owner's ViewModelStore, and a courier built first is passed into
 * the view, the feed view model, the router, the error dialog function and the intent sources.
 * createMviCycle then joins these parts into state. inputRelay is handed in as the system event
 * source, and outputRelay is read from the built view at the end.
 */
package com.evtetec.componentfeed

import androidx.lifecycle.ViewModelProvider
import com.evtetec.componentfeed.routing.internal.navigation.DestinationNavigator
import com.evtetec.componentfeed.telemetry.ComponentFeedContext
import com.evtetec.componentfeed.view.ComponentFeedEvent
import com.evtetec.componentfeed.viewmodel.ComponentFeedViewState
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateSubscriber
import com.evtetec.componentfeed.viewmodel.repository.componentupdates.ComponentUpdateViewModel
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.LifecycleMviView
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder

/**
 * This class handles reducing all required dependencies, creating the view / view model connectors,
 * wiring up intent sources, router and other miscellaneous behaviors.
 */
class ComponentFeedStore(
    dependencies: ComponentFeedDependencies
) {

    /**
     * Built first in init because the view, view model, router, dialog function and intent sources
     * each receive this same instance.
     */
    private val courier: EventChainNode

    /**
     * Connector for providing input intents to the ComponentFeed.
     */
    val inputRelay = EventBus()

    /**
     * Connector for dispatching outbound intent events to feed.
     */
    val outputRelay: EventHandler

    /**
     * State holder for the ComponentFeed.
     */
    val state: AndroidMviConnector<ComponentFeedEvent, ComponentFeedViewState>

    /**
     * Kept as a field so the same view can go to both the intent sources and the MVI cycle, and so
     * outputRelay can be read from it afterwards.
     */
    private val stateView: LifecycleMviView<ComponentFeedEvent, ComponentFeedViewState>

    init {
        // A ViewModelProvider with the default factory; for the same owner, a repeated get returns
        // the Builder already in its store instead of making a new one.
        val factory = dependencies.viewModelStoreOwner.let { ViewModelProvider(it) }
        val telemetryContextBuilder = factory.get(ComponentFeedContext.Builder::class.java)
        courier = createCourier(dependencies, telemetryContextBuilder)
        // The view and the view model are both given this one initial state, so they start from
        // the same snapshot.
        val initialState = createDefaultViewState(dependencies)
        val lifecycleView = LifecycleEventRelay()
        stateView =
            buildView(dependencies, initialState, 1, lifecycleView, courier)
        val destinationBuilder = dependencies.internalDestinationBuilder
        val destinationNavigator = DestinationNavigator(destinationBuilder)
        // The provider runs this lambda only when the owner's store has no
        // ComponentUpdateViewModel yet; otherwise the stored instance, built with the repository
        // from its first creation, is returned.
        val viewModelFactory = ViewModelFactoryBuilder().addProvider(ComponentUpdateViewModel::class.java) {
            ComponentUpdateViewModel(dependencies.componentUpdatesRepository)
        }.build()
        // The view model and the router are both given this single subscriber instance.
        val updatesRepository: ComponentUpdateSubscriber =
            ViewModelProvider(dependencies.viewModelStoreOwner, viewModelFactory)
                .get(ComponentUpdateViewModel::class.java)
        val componentFeedViewModel = provideViewModel(
            dependencies, updatesRepository, initialState, telemetryContextBuilder, courier
        )
        val componentFeedRouter = createRouter(
            dependencies, destinationNavigator, dependencies.externalNavigator, courier, updatesRepository
        )
        val unhandledExceptionAction = createDialogFunction(dependencies, courier)
        // inputRelay is already set here because its initializer runs before this init block; the
        // intent built from the arguments is passed as the initial intent.
        val intentSources = createIntentSources(
            dependencies = dependencies,
            view = stateView,
            initialIntent = createLayoutIntent(dependencies.arguments),
            systemEventRelay = inputRelay,
            internalNavigator = destinationNavigator,
            courier = courier
        )
        state = createMviCycle(
            dependencies,
            stateView,
            componentFeedViewModel,
            componentFeedRouter,
            courier,
            unhandledExceptionAction,
            intentSources,
            lifecycleView
        )
        // Assigned last because it is read from stateView, which has to be built before this line.
        outputRelay = getSystemEventRelay(stateView)
    }
}
