package com.evtetec.search.libsearch.entity.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.search.libsearch.entity.view.SearchIntent
import com.evtetec.search.libsearch.entity.viewModel.EntityViewState

/**
 * MVI component mapping SearchIntent to EntityViewState. EntityComponentFactory sets dependencies
 * on the Builder before calling build().
 */
abstract class EntityComponent :
    MviComponentBase<SearchIntent, EntityViewState>() {

    interface Builder {
        fun withDependencies(dependencies: EntityDependencies): Builder
        fun build(): EntityComponent
    }
}
