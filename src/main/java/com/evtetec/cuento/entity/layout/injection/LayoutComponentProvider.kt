package com.evtetec.cuento.entity.layout.injection

import dagger.Module
import dagger.Provides
import com.evtetec.dependencyinjection.MviScope

import com.evtetec.cuento.entity.layout.EntityLayoutDependencies
import com.evtetec.cuento.entity.layout.EntityLayoutStore

@Module
class LayoutComponentProvider {

    /**
     * Each call builds a fresh store and component, so nothing is shared between layouts; the
     * screen's scope keeps one for the activity, whose two injection methods both take it.
     */
    @Provides
    @MviScope
    fun createLayoutComponent(dependencies: EntityLayoutDependencies): LayoutComponent {
        return DaggerLayoutComponent.create().create(
            layout = EntityLayoutStore(dependencies = dependencies)
        )
    }
}
