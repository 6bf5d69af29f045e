package com.evtetec.search.libsearch.search.injection

class SearchComponentProvider {

    /**
     * Sets the dependencies and builds in one call, so build() never runs without them.
     */
    fun buildComponent(builder: SearchComponent.Builder, dependencies: SearchDependencies): SearchComponent =
        builder.setDependencies(dependencies).build()
}
