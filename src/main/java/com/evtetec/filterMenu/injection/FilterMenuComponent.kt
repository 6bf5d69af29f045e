/*
 * Declares the Dagger graph for the filter menu, combining five modules with the external
 * FilterMenuDependencies and exposing the MVI base typed on FilterAction and FilterMenuViewState.
 */
package com.evtetec.filterMenu.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.filterMenu.view.FilterAction
import com.evtetec.filterMenu.viewmodel.FilterMenuViewState
import dagger.Component

/**
 * Custom component object for the FilterMenuModule.
 */
@Component(
    dependencies = [FilterMenuDependencies::class],
    modules = [
        FilterMenuFragmentModule::class,
        FilterMenuInjection::class,
        FilterMenuComponentModule::class,
        FilterMenuViewModule::class,
        FilterMenuViewModelModule::class
    ]
)
abstract class FilterMenuComponent : MviComponentBase<FilterAction, FilterMenuViewState>() {
    /**
     * Both the fragment module and the dependencies must be given before build, since Dagger
     * cannot create either one itself.
     */
    @Component.Builder
    interface Builder {
        fun withFragmentModule(filterMenuFragmentModule: FilterMenuFragmentModule): Builder

        fun withDependencies(dependencies: FilterMenuDependencies): Builder

        fun build(): FilterMenuComponent
    }
}
