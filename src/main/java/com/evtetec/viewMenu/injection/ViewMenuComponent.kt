/*
 * Declares the Dagger graph for the view menu. It takes a ViewMenuDependencies instance and
 * combines the fragment module with the feature module, which brings in the view, view model and
 * adapter bindings.
 */
package com.evtetec.viewMenu.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.viewMenu.view.ViewMenuAction
import com.evtetec.viewMenu.viewmodel.ViewMenuViewState
import dagger.Component

/**
 * Dagger component for the view menu, built through
 * [ViewMenuComponent.ViewMenuComponentBuilder].
 */
@Component(
    dependencies = [ViewMenuDependencies::class],
    modules = [ViewMenuFragmentModule::class, ViewMenuFeatureModule::class]
)
abstract class ViewMenuComponent : MviComponentBase<ViewMenuAction, ViewMenuViewState>() {

    /**
     * Call both setters before build: the fragment module needs a constructor argument and the
     * dependencies object is a component dependency, so Dagger's generated build fails if either
     * is missing.
     */
    @Component.Builder
    interface ViewMenuComponentBuilder {
        fun withDependencies(dependencies: ViewMenuDependencies): ViewMenuComponentBuilder
        fun withFragmentModule(viewMenuFragmentModule: ViewMenuFragmentModule): ViewMenuComponentBuilder
        fun build(): ViewMenuComponent
    }
}
