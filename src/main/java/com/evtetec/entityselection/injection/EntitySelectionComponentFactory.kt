/*
 * A parent-graph Dagger module that installs EntitySelectionComponent as a subcomponent and
 * provides a built instance from the injected builder and dependencies.
 */
package com.evtetec.entityselection.injection

import dagger.Provides
import dagger.Module

@Module(subcomponents = [EntitySelectionComponent::class])
class EntitySelectionComponentFactory {
    @Provides
    fun buildComponent(
        builder: EntitySelectionComponent.EntitySelectionComponentBuilder,
        dependencies: EntitySelectionDependencies,
    ): EntitySelectionComponent =
        builder.withDependencies(dependencies)
            .build()
}
