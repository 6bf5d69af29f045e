/*
 * Registers BrowseLandingComponent as a subcomponent of the parent graph so its Builder can be
 * injected. Each request then builds a new component for the given fragment and host dependencies.
 */
package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment
import dagger.Module
import dagger.Provides

@Module(subcomponents = [BrowseLandingComponent::class])
class BrowseLandingComponentFactory {
    @Provides
    fun createComponent(builder: BrowseLandingComponent.Builder,
                        fragment: BrowseLandingFragment,
                        dependencies: BrowseLandingDependencies) : BrowseLandingComponent {
        return builder.module(BrowseLandingFragmentModule(fragment))
                .dependencies(dependencies)
                .build()
    }

}
