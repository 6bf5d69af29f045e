/*
 * Declares the Dagger subcomponent for one search screen, joining the search, view-model, view and
 * dependency modules under MviScope. Its builder must be given a SearchDependencies instance
 * before build, because that module is passed in at runtime.
 */
package com.evtetec.search.libsearch.search.injection

import com.evtetec.dependencyinjection.MviComponentBase
import com.evtetec.dependencyinjection.MviScope
import com.evtetec.search.libsearch.search.view.SearchViewAction
import com.evtetec.search.libsearch.search.viewModel.SearchViewState
import dagger.Subcomponent

@MviScope
@Subcomponent(modules = [SearchModule::class, SearchViewModelModule::class, SearchViewModule::class, SearchDependencies::class])
abstract class SearchComponent: MviComponentBase<SearchViewAction, SearchViewState>() {
    @Subcomponent.Builder
    interface Builder {
        fun setDependencies(dependencies: SearchDependencies): Builder

        fun build(): SearchComponent
    }
}
