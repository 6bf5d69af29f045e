/*
 * Passes the search result factory, the EntityViewStateReducer and the navigation side effect
 * factory to the generic MviViewModel, starting from defaultViewState, with exceptionHandler and
 * breadCrumber handed through unchanged.
 */
package com.evtetec.search.libsearch.entity.viewModel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.search.libsearch.entity.view.SearchIntent

class SearchViewModel(
    resultFactory: SearchResultFactory,
    viewStateFactory: EntityViewStateReducer,
    sideEffectFactory: NavigationEffectFactory,
    defaultViewState: EntityViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<SearchIntent, SearchViewState, EntityViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
