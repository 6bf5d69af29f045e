/*
 * Builds the search screen's MviViewModel, passing SearchResultFactory, SearchReducer and
 * SearchSideEffectFactory in as its resultFactory, viewStateFactory and sideEffectFactory. It
 * starts in ContentState.Idle with all other state at defaults.
 */
package com.evtetec.search.libsearch.search.viewModel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.search.libsearch.search.view.SearchViewAction

class SearchViewModel(
    resultFactory: SearchResultFactory,
    viewStateFactory: SearchReducer,
    sideEffectFactory: SearchSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<SearchViewAction, SearchEvent, SearchViewState>(
    viewStateFactory = viewStateFactory,
    sideEffectFactory = sideEffectFactory,
    resultFactory = resultFactory,
    defaultViewState = SearchViewState(content = ContentState.Idle),
    exceptionHandler = exceptionHandler,
    breadCrumber = breadCrumber
)
