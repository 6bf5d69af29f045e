/*
 * A Dagger subcomponent for the entity selection screen, scoped to MviScope and assembled from the
 * listed modules. One of those modules is the EntitySelectionDependencies instance passed to its
 * builder. Because that module has constructor parameters, Dagger cannot create it, so
 * withDependencies must be called before build, or build throws IllegalStateException.
 */
package com.evtetec.entityselection.injection

import com.evtetec.dependencyinjection.MviScope
import dagger.Subcomponent
import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.entityselection.view.EntitySelectionIntent
import com.evtetec.entityselection.viewmodel.EntitySelectionViewState

@MviScope
@Subcomponent(
    modules = [
        EntitySelectionDependencyModule::class,
        EntitySelectionProvidersModule::class,
        EntitySelectionViewModelModule::class,
        CourierModule::class,
        EntitySelectionDependencies::class
    ]
)
abstract class EntitySelectionComponent : MviComponentBase<EntitySelectionIntent, EntitySelectionViewState>() {

    /**
     * This builder is how the parent graph creates the subcomponent, with
     * EntitySelectionComponentFactory as the caller.
     */
    @Subcomponent.Builder
    interface EntitySelectionComponentBuilder {
        fun withDependencies(dependencies: EntitySelectionDependencies): EntitySelectionComponentBuilder
        fun build(): EntitySelectionComponent
    }
}
