/*
 * Declares the Dagger subcomponent for one browse landing screen. It is scoped with MviScope and
 * combines the browse landing modules with the shared fragment helper module.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.dependencyinjection.FragmentHelperModule
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent
import com.evtetec.mvi.relay.EventHandler
import com.evtetec.search.libsearch.browseLanding.view.BrowseLandingViewAction
import com.evtetec.search.libsearch.browseLanding.viewModel.BrowseLandingViewState

@MviScope
@Subcomponent(
    modules = [
        BrowseLandingFragmentModule::class,
        BrowseLandingDependencies::class,
        BrowseLandingModule::class,
        BrowseLandingFeatureModule::class,
        BrowseLandingViewModelProvider::class,
        FragmentHelperModule::class
    ]
)
abstract class BrowseLandingComponent : MviComponentBase<BrowseLandingViewAction, BrowseLandingViewState>() {

    /**
     * Exposes the EventHandler binding, which BrowseLandingModule takes from the scoped view's
     * scrollToTopListener, and BrowseLandingFragment copies it in inject.
     */
    abstract val systemEventInterceptor: EventHandler

    /**
     * Only the fragment module and the dependencies module are set here, because they take
     * constructor arguments, while Dagger creates the other modules itself.
     */
    @Subcomponent.Builder
    interface Builder {
        fun module(browseLandingFragmentModule: BrowseLandingFragmentModule): Builder
        fun dependencies(dependencies: BrowseLandingDependencies): Builder
        fun build(): BrowseLandingComponent
    }
}
