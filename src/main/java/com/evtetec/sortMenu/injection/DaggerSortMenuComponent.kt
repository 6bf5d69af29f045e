/*
 * Wires the sort menu's MVI cycle by hand from the fragment module and the host's dependencies.
 * builder() returns a builder that collects those two inputs, and build() passes them to Impl.
 * Impl's init turns them into a courier, tracker, dialog action, view model, view and router,
 * joins these into one cycle and wraps the cycle into the store. One event relay is created per
 * Impl and shared: the view's dismiss relay is built from it, and getEventRelay returns it. Both
 * setters must be called before build(), because the lateinit fields throw if they are read unset.
 */
package com.evtetec.sortMenu.injection

import androidx.activity.ComponentActivity
import com.evtetec.dependencyinjection.ActivityHelperModule
import com.evtetec.dependencyinjection.MviCycleCustomizationModule
import com.evtetec.helper.app.StringHelper
import com.evtetec.mvi.AndroidMviConnector
import com.evtetec.mvi.MviAction
import com.evtetec.mvi.relay.EventBus
import com.evtetec.sortMenu.SortMenuFragment
import com.evtetec.sortMenu.view.SortMenuIntent
import com.evtetec.sortMenu.viewmodel.SortMenuViewState

/**
 * The sort menu's component, built by hand like DaggerLayoutComponent: one MVI cycle per fragment, from
 * the fragment module and the host's dependencies.
 *
 * Written by hand because the build's Dagger step cannot make it: kotlinc runs before that step (news/pom.xml),
 * so the Kotlin module that calls builder() would not compile against a generated class, and the step takes
 * Kotlin classes by name only when they carry @Module or @Inject, which the Kotlin SortMenuComponent does not.
 */
object DaggerSortMenuComponent {

    /**
     * Each call returns a new builder, and each setter returns that same builder, so calls can be
     * chained.
     */
    fun builder(): SortMenuComponent.Builder = object : SortMenuComponent.Builder {
        private lateinit var fragmentModule: SortMenuFragmentModule
        private lateinit var dependencies: SortMenuDependencies

        override fun setModule(sortMenuFragmentModule: SortMenuFragmentModule) = apply { fragmentModule = sortMenuFragmentModule }

        override fun setDependencies(dependencies: SortMenuDependencies) = apply { this.dependencies = dependencies }

        override fun build(): SortMenuComponent = Impl(fragmentModule, dependencies)
    }

    /**
     * Init runs the whole wiring once, at build(), so each component owns exactly one cycle and
     * one store.
     */
    private class Impl(fragmentModule: SortMenuFragmentModule, dependencies: SortMenuDependencies) : SortMenuComponent() {
        /**
         * A single module instance supplies most of the providers, so every piece built in init
         * comes from the same module.
         */
        private val module = SortMenuInjectionModule()
        private val eventRelay = module.provideIntentRelay()
        private val store: AndroidMviConnector<SortMenuIntent, SortMenuViewState>

        init {
            // Any fragment other than SortMenuFragment throws ClassCastException here.
            val fragment = fragmentModule.wrappedFragment as SortMenuFragment
            val courier = module.provideCourier(dependencies.courier)
            val tracker = dependencies.breadCrumber
            // requireActivity throws if the fragment is not attached, so build() must run while
            // the fragment is attached to a ComponentActivity.
            val activity = fragment.requireActivity() as ComponentActivity
            val helpers = ActivityHelperModule()
            val dialogAction = module.provideUnhandledExceptionAction(
                helpers.provideDialogHelper(activity, helpers.provideActivityHelper(activity), StringHelper(activity)),
                courier
            )
            val viewModels = SortMenuViewModelModule()
            val viewModel = module.provideViewModel(
                viewModels.provideViewModel(
                    fragmentModule.wrappedFragment,
                    viewModels.provideResultFactory(courier),
                    viewModels.provideViewStateFactory(),
                    viewModels.provideSideEffectFactory(),
                    module.provideDefaultViewState(),
                    module.provideViewModelExceptionReporter(courier),
                    tracker
                )
            )
            val sortMenuView = SortMenuViewModule().provideSortMenuView(
                module.provideDismissRelay(eventRelay),
                module.provideAdapter(module.provideDiffCallback()),
                fragmentModule.savedStateRegistry,
                module.provideViewExceptionReporter(courier)
            )
            val view = module.provideView(sortMenuView)
            // The router's event handler is built from the fragment, so the events the cycle
            // routes reach SortMenuFragment.
            val cycle = module.createMviCycle(
                view,
                viewModel,
                MviCycleCustomizationModule().mviCycleCustomization,
                module.provideRouter(SortMenuModule().provideEventHandler(fragment)),
                tracker
            )
            // The starting intent is read from the fragment's arguments, and the stream built from
            // it is the only intent source given to wrapIntentSources.
            val initialIntent = module.provideView(module.readSortOptions(fragmentModule.arguments))
            // The view model and view exception handlers both report to the same courier and share
            // one dialog action.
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
                sortMenuView,
                module.provideLifecycleEventRelay()
            )
        }

        override fun getStore(): AndroidMviConnector<SortMenuIntent, SortMenuViewState> = store

        /**
         * Combines the module's actions anew on every call instead of keeping one combined action.
         */
        override fun getLifecycleHandler(): MviAction = module.combineActions(module.provideActions())

        override fun getEventRelay(): EventBus = eventRelay
    }
}
