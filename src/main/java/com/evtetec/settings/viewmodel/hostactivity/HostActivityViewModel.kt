/*
 * Wires the action processor, reducer and side-effect factory into the generic MVI view model,
 * starting from an empty page stack. Until initialization fills the stack, a Dismiss leaves it
 * empty and produces no side effect.
 */
package com.evtetec.settings.viewmodel.hostactivity

import com.evtetec.collections.ElementList
import com.evtetec.mvi.MviViewModel
import com.evtetec.settings.view.hostactivity.HostActivityAction
import com.evtetec.mvi.viewmodel.MviTracker

class HostActivityViewModel(
    resultFactory: HostActivityActionProcessor,
    viewStateFactory: HostActivityReducer,
    sideEffectFactory: HostActivitySideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<HostActivityAction, HostActivityResult, HostActivityViewState>(
    resultFactory,
    viewStateFactory,
    HostActivityViewState(ElementList(emptyList())),
    sideEffectFactory,
    exceptionHandler,
    breadCrumber
)
