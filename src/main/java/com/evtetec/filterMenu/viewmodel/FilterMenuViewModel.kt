package com.evtetec.filterMenu.viewmodel

import com.evtetec.filterMenu.view.FilterAction
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * The FilterMenuViewModel class is responsible for managing the state of the filter menu in the view.
 */
class FilterMenuViewModel(
    resultFactory: FilterMenuIntentMapper,
    viewStateFactory: FilterMenuViewStateReducer,
    sideEffectFactory: FilterMenuSideEffectFactory,
    defaultViewState: FilterMenuViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<FilterAction, FilterMenuResult, FilterMenuViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
