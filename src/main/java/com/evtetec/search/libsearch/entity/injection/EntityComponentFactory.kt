/*
 * Registers EntityComponent as a subcomponent and provides an instance built from the supplied
 * EntityDependencies.
 */
package com.evtetec.search.libsearch.entity.injection

import dagger.Module
import dagger.Provides

@Module(subcomponents = [EntityComponent::class])
class EntityComponentFactory {
    @Provides
    fun createComponent(builder: EntityComponent.Builder, dependencies: EntityDependencies) =
        builder.withDependencies(dependencies).build()
}
