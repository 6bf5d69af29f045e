/*
 * Wires the home result factory, reducer and side-effect factory into the generic MVI view model,
 * starting from the given default state. Errors go to the supplied handler, and the tracker is
 * passed on as the breadcrumb recorder.
 */
package com.evtetec.activity.home.viewmodel

import com.evtetec.activity.home.view.HomeAction
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

class HomeViewModel(
    resultFactory: HomeResultFactory,
    viewStateFactory: HomeViewStateReducer,
    sideEffectFactory: HomeSideEffectFactory,
    defaultViewState: HomeViewState,
    exceptionHandler: (e: Throwable) -> Unit,
    breadCrumber: MviTracker,
) :
    MviViewModel<HomeAction, HomeResult, HomeViewState>(
        resultFactory,
        viewStateFactory,
        defaultViewState,
        sideEffectFactory,
        exceptionHandler = exceptionHandler,
        breadCrumber = breadCrumber
    )
