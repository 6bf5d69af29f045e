/*
 * Assembles the MVI pipeline for a layout screen from one dependencies object, all inside the
 * constructor. The init block first wraps the parent courier in a context node, then hands that
 * courier to the back-stack starter, view, view model, router and dialog function, so events they
 * send carry the layout context. One default view state and one lifecycle relay are created and
 * shared: the view and view model start from the same state, and the view, intent sources and
 * store observe the same lifecycle stream. The store is built last, after every part it needs
 * exists.
 */
package com.evtetec.cuento.entity.layout

import androidx.lifecycle.ViewModelProvider
import com.evtetec.cuento.entity.layout.telemetry.EntityLayoutContext
import com.evtetec.cuento.entity.layout.viewmodel.EntityLayoutViewState
import com.evtetec.cuento.entity.layout.viewmodel.LayoutAction
import com.evtetec.courier.BuilderContextNode
import com.evtetec.courier.EventChainNode
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.relay.EventBus
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.mvi.relay.LifecycleEventRelay
import com.evtetec.mvi.view.LifecycleMviView
import com.evtetec.telx.bindBackStack

class EntityLayoutStore constructor(
    dependencies: EntityLayoutDependencies
) {

    val relay = EventBus()

    val courier: EventChainNode

    val starter: MviAction

    val store: AndroidMviConnector<LayoutAction, EntityLayoutViewState>

    val relayHub: EventHandler

    private val view: LifecycleMviView<LayoutAction, EntityLayoutViewState>

    init {
        /*
        Context Node
        Attach context as part of next couriers metadata
         */
        val layoutContextBuilder = ViewModelProvider(dependencies.viewModelStoreOwner)
            .get(EntityLayoutContext.Builder::class.java)
            .setPageNameProvider(dependencies.pageNameProviderOverride)

        // The builder comes from ViewModelProvider, so the same builder instance is returned for
        // the same store owner across configuration changes. The lambda defers build() until the
        // node asks for context, rather than capturing one built context here.
        courier = BuilderContextNode(
            parent = dependencies.courier
        ) {
            layoutContextBuilder.build()
        }

        // Back-stack binding is captured in a lambda rather than run during construction, and it
        // uses the context-bearing courier instead of the parent one.
        starter = MviAction {
            bindBackStack(
                activity = dependencies.activity,
                activityBackStackMonitor = dependencies.backStackMonitor,
                courier = courier
            )
        }

        val defaultState = createDefaultViewState(dependencies)
        val lifecycleRelay = LifecycleEventRelay()

        view = createLayoutView(dependencies, defaultState, lifecycleRelay, courier)
        val layoutViewModel = provideLayoutViewModel(
            dependencies,
            defaultViewState = defaultState,
            courierContextBuilder = layoutContextBuilder,
            courier = courier
        )
        val router = createLayoutRouter(dependencies, courier = courier)
        val alertFunction = createDialogFunction(dependencies, courier = courier)
        val intentSources = createIntentSourceList(
            dependencies,
            systemEventRelay = relay,
            lifecycleEventRelay = lifecycleRelay
        )

        store = createLayoutMviComponent(
            dependencies,
            view = view,
            viewModel = layoutViewModel,
            router = router,
            courier = courier,
            dialogFunction = alertFunction,
            additionalIntentSources = intentSources,
            lifecycleEventRelay = lifecycleRelay
        )

        // Derived from the same view instance the store was built with.
        relayHub = getSystemEventInterceptor(view)
    }
}
