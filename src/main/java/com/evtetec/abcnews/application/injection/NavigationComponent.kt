package com.evtetec.abcnews.application.injection

import com.evtetec.navigation.EntityLayoutFragmentFactory

/**
 * This activity-level component exposes the factory that builds entity layout fragments.
 */
interface NavigationComponent: ActivitySubcomponent {
    val navigationRouter: EntityLayoutFragmentFactory

    interface Builder {
        fun build(): NavigationComponent
    }
}
