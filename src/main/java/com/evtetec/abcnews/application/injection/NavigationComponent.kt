/*
 * Dagger subcomponent built from two navigation modules that exposes an
 * EntityLayoutFragmentFactory; its builder takes no arguments.
 */
package com.evtetec.abcnews.application.injection

import dagger.Subcomponent

import com.evtetec.navigation.EntityLayoutFragmentFactory

@Subcomponent(
    modules = [
        NavigationModule::class,
        NavigationModule3::class
    ]
)
interface NavigationComponent: ActivitySubcomponent {
    val navigationRouter: EntityLayoutFragmentFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): NavigationComponent
    }
}
