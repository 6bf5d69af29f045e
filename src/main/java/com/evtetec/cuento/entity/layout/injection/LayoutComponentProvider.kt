package com.evtetec.cuento.entity.layout.injection

import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutStore

class LayoutComponentProvider {

    /**
     * Each call builds a fresh store and component, so nothing is shared between layouts.
     */
    fun createLayoutComponent(dependencies: EntityLayoutDependencies): LayoutComponent {
        return DaggerLayoutComponent.create().create(
            layout = EntityLayoutStore(dependencies = dependencies)
        )
    }
}
