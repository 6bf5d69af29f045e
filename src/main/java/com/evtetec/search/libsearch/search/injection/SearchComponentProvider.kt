/*
 * Registers SearchComponent as a subcomponent, so the parent graph can build it from the
 * SearchDependencies it provides.
 */
package com.evtetec.search.libsearch.search.injection

import dagger.Module
import dagger.Provides

@Module(subcomponents = [SearchComponent::class])
class SearchComponentProvider {

    @Provides
    fun buildComponent(builder: SearchComponent.Builder, dependencies: SearchDependencies): SearchComponent =
        builder.setDependencies(dependencies).build()
}
