/*
 * Assembles the filter menu's object graph by hand: the builder stores a fragment module and the
 * host's dependencies, and build() hands them to Impl, whose init wires everything in one pass.
 * The order there is fixed by use: the view model and the view come first, then the MVI cycle that
 * joins them with the router, then the Android binder that wraps the cycle with exception handlers
 * and the initial intent stream. A single event relay is created per Impl, fed into the view's
 * relays and returned by getEventRelay. Both builder setters must run before build(), and the
 * fragment must already be attached to an activity.
 */
package com.evtetec.filterMenu.injection

import androidx.activity.ComponentActivity
import com.evtetec.dependencyinjection.ActivityHelperModule
import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.filterMenu.FilterMenuFragment
import com.evtetec.filterMenu.view.FilterAction
import com.evtetec.filterMenu.viewmodel.FilterMenuViewState
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.relay.EventBus

/**
 * The filter menu's component, built by hand like DaggerLayoutComponent from the modules FilterMenuComponent
 * names: one MVI cycle per fragment, from the fragment module and the host's dependencies.
 *
 * Written by hand because the build's Dagger step cannot make it: kotlinc runs before that step (news/pom.xml),
 * so the Kotlin module that calls builder() would not compile against a generated class, and the step takes
 * Kotlin classes by name only when they carry @Module or @Inject, which the Kotlin FilterMenuComponent does not.
 */
object DaggerFilterMenuComponent {

    /**
     * Each call returns a new builder with its own fields; calling build() before both setters
     * have run reads an unset lateinit property and throws UninitializedPropertyAccessException,
     * while calling a setter twice keeps the last value.
     */
    fun builder(): FilterMenuComponent.Builder = object : FilterMenuComponent.Builder {
        private lateinit var fragmentModule: FilterMenuFragmentModule
        private lateinit var dependencies: FilterMenuDependencies

        // apply returns the builder itself, so the setters chain into build().
        override fun withFragmentModule(filterMenuFragmentModule: FilterMenuFragmentModule) =
            apply { fragmentModule = filterMenuFragmentModule }

        override fun withDependencies(dependencies: FilterMenuDependencies) = apply { this.dependencies = dependencies }

        // Every call constructs a new Impl, so each build() yields a separate graph with its own
        // relay, view model wrapper and store.
        override fun build(): FilterMenuComponent = Impl(fragmentModule, dependencies)
    }

    /**
     * All wiring happens in init, so a failure in any step, such as a wrong fragment type or a
     * detached fragment, throws from build() and no component is returned.
     */
    private class Impl(fragmentModule: FilterMenuFragmentModule, dependencies: FilterMenuDependencies) : FilterMenuComponent() {
        /**
         * One module instance serves every provide and create call below, and getLifecycleHandler
         * keeps using it after construction.
         */
        private val module = FilterMenuInjection()
        /**
         * This same relay instance is passed to provideDialogCancelledRelay and
         * provideBackPressedRelay and is returned by getEventRelay.
         */
        private val eventRelay = module.provideIntentRelay()
        private val store: AndroidMviConnector<FilterAction, FilterMenuViewState>

        init {
            // The cast throws ClassCastException if the module wraps any other fragment type; the
            // typed fragment is needed for the event listener passed to the router.
            val fragment = fragmentModule.wrappedFragment as FilterMenuFragment
            val courier = dependencies.courier
            val tracker = dependencies.breadCrumber
            // requireActivity throws IllegalStateException while the fragment is not attached, so
            // the component can only be built after attachment; the cast also requires a
            // ComponentActivity host.
            val activity = fragment.requireActivity() as ComponentActivity
            val stringHelper = StringHelper(activity)
            val helpers = ActivityHelperModule()
            // The dialog action is built once and shared by the view model and view exception
            // handlers below.
            val dialogAction = module.provideUnhandledExceptionAction(
                helpers.provideDialogHelper(activity, helpers.provideActivityHelper(activity), stringHelper),
                courier
            )
            val viewModels = FilterMenuViewModelModule()
            val viewModel = module.provideViewModel(
                viewModels.createViewModel(
                    fragmentModule.wrappedFragment,
                    viewModels.createResultFactory(),
                    viewModels.createViewStateFactory(),
                    viewModels.createSideEffectFactory(),
                    module.provideDefaultViewState(),
                    module.provideViewModelExceptionReporter(courier),
                    tracker
                )
            )
            val views = FilterMenuViewModule()
            // The child fragment manager goes to both the date picker helper and the view, so
            // dialogs they show live under this fragment.
            val fragmentManager = fragmentModule.childFragmentManager
            val filterView = views.createFilterMenuView(
                module.provideDialogCancelledRelay(eventRelay),
                module.provideBackPressedRelay(eventRelay),
                module.providePinwheelAdapter(module.provideDiffCallback(), stringHelper),
                stringHelper,
                views.createDatePickerDialogFragmentHelper(stringHelper, fragmentManager),
                fragmentManager,
                fragmentModule.savedStateRegistry,
                module.provideViewExceptionReporter(courier)
            )
            val view = module.provideView(filterView)
            // The cycle takes the wrapped view and view model from above; the tracker is the same
            // breadCrumber the view model received.
            val cycle = module.createMviCycle(
                view,
                viewModel,
                MviCycleCustomizationModule().mviCycleCustomization,
                module.provideRouter(FilterMenuComponentModule().createEventListener(fragment)),
                tracker
            )
            // The filters read from the fragment's arguments are wrapped by provideView and passed
            // to createStream as the stream's initial intent.
            val initialIntent = module.provideView(module.provideFilters(fragmentModule.arguments))
            // Built last because it needs the cycle, the view model, the view and the filter view
            // from the steps above; filterView is passed both inside the cycle and directly to the
            // binder.
            store = module.createMviBinder(
                module.createAndroidMviCycle(
                    cycle,
                    module.createViewModelExceptionHandler(viewModel, courier, dialogAction),
                    module.createViewExceptionHandler(view, courier, dialogAction),
                    module.wrapIntentSources(
                        setOf(module.createStream(fragmentModule.viewModelStoreOwner, initialIntent)),
                        view,
                        module.provideViewExceptionReporter(courier)
                    )
                ),
                filterView,
                module.provideLifecycleEventRelay()
            )
        }

        override fun getStore(): AndroidMviConnector<FilterAction, FilterMenuViewState> = store

        /**
         * Evaluated on every call, so each caller gets the result of a fresh combineActions call
         * over provideActions rather than a stored value.
         */
        override fun getLifecycleHandler(): MviAction = module.combineActions(module.provideActions())

        override fun getEventRelay(): EventBus = eventRelay
    }
}
