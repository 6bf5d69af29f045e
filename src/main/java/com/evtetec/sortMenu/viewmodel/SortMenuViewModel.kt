/*
 * Wires the sort menu's processor, reducer and side-effect factory into MviViewModel with no
 * behavior of its own; the base constructor takes defaultViewState before sideEffectFactory,
 * unlike this constructor's order.
 */
package com.evtetec.sortMenu.viewmodel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker
import com.evtetec.sortMenu.view.SortMenuIntent

class SortMenuViewModel(
    resultFactory: SortMenuActionProcessor,
    viewStateFactory: SortMenuReducer,
    sideEffectFactory: SortMenuSideEffectFactory,
    defaultViewState: SortMenuViewState,
    exceptionHandler: (throwable: Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<SortMenuIntent, SortMenuResult, SortMenuViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
