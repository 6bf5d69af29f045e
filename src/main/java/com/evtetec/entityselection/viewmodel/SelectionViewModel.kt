/*
 * Wires the selection result factory, reducer, side-effect factory, default state, exception
 * handler and tracker into the generic MVI view model, adding no behaviour of its own.
 */
package com.evtetec.entityselection.viewmodel

import com.evtetec.entityselection.view.EntitySelectionIntent
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * The base constructor takes defaultViewState before sideEffectFactory, the reverse of this
 * constructor's order.
 */
class SelectionViewModel(
    resultFactory: SelectionResultFactory,
    viewStateFactory: SelectionViewStateFactory,
    sideEffectFactory: SideEffectFactory,
    defaultViewState: EntitySelectionViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<EntitySelectionIntent,
        SelectionResult,
        EntitySelectionViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
