package com.evtetec.viewMenu.viewmodel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.viewMenu.view.ViewMenuAction

/**
 * Represents view model for [ViewMenuViewState] for [ViewMenuAction].
 */
class ViewMenuViewModel(
    resultFactory: ViewMenuResultFactory,
    viewStateFactory: ViewMenuReducer,
    sideEffectFactory: ViewMenuSideEffectFactory,
    defaultViewState: ViewMenuViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<ViewMenuAction, ViewMenuResult, ViewMenuViewState>(
    resultFactory, viewStateFactory, defaultViewState, sideEffectFactory, exceptionHandler, breadCrumber
)
