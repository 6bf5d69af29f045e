package com.evtetec.entityselection.injection

class EntitySelectionComponentFactory {
    /**
     * Dependencies must be set on the builder before build is called.
     */
    internal fun buildComponent(
        builder: EntitySelectionComponent.EntitySelectionComponentBuilder,
        dependencies: EntitySelectionDependencies,
    ): EntitySelectionComponent =
        builder.withDependencies(dependencies)
            .build()
}
