/*
 * Wires BootstrapActor, BootstrapReducer, the side-effect factory, a default state, an error
 * handler and a tracker into the MVI base view model, adding no behaviour of its own.
 */
package com.evtetec.bootstrap.activity.bootstrap.viewmodel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

class BootstrapViewModel(
    resultFactory: BootstrapActor,
    viewStateFactory: BootstrapReducer,
    sideEffectFactory: BootstrapSideEffectFactory,
    defaultViewState: BootstrapViewState,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker
) : MviViewModel<BootstrapIntent, BootstrapResult, BootstrapViewState>(
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber = breadCrumber
)
