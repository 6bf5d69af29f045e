package com.evtetec.search.libsearch.entity.injection

class EntityComponentFactory {
    /**
     * Dependencies must be set on the builder before build() is called.
     */
    fun createComponent(builder: EntityComponent.Builder, dependencies: EntityDependencies) =
        builder.withDependencies(dependencies).build()
}
