package com.evtetec.search.libsearch.browseLanding.injection

import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment

class BrowseLandingComponentFactory {
    fun createComponent(builder: BrowseLandingComponent.Builder,
                        fragment: BrowseLandingFragment,
                        dependencies: BrowseLandingDependencies) : BrowseLandingComponent {
        // Both the fragment module and the dependencies must be set before build.
        return builder.module(BrowseLandingFragmentModule(fragment))
                .dependencies(dependencies)
                .build()
    }

}
