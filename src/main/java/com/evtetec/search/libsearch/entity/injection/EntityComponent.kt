/*
 * Declares the MviScope Dagger subcomponent for the entity screen, built from the feature, model,
 * view and dependency modules. Its builder must receive an EntityDependencies instance before
 * build.
 */
package com.evtetec.search.libsearch.entity.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.search.libsearch.entity.view.SearchIntent
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState
import dagger.Subcomponent

@MviScope
@Subcomponent(modules = [EntityFeature::class, EntityModule::class, EntityViewModule::class, EntityDependencies::class])
abstract class EntityComponent :
    MviComponentBase<SearchIntent, EntityViewState>() {

    @Subcomponent.Builder
    interface Builder {
        fun withDependencies(dependencies: EntityDependencies): Builder
        fun build(): EntityComponent
    }
}
