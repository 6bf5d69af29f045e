package com.evtetec.cuento.entity.layout.viewmodel

import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * View Model for a content layout.
 * @param resultFactory create a [LayoutAction2] for a given [LayoutAction]
 * @param viewStateFactory create a [EntityLayoutViewState] for a given [LayoutAction2]
 * @param defaultViewState the state of the view when the view model is first created
 * @param sideEffectFactory create an optional [SideEffect] for a given [LayoutAction2]
 * @param exceptionHandler a consumer of [Throwable]s
 * @param breadCrumber the breadcrumb tracker
 */
class LayoutViewModel(
    resultFactory: EntityLayoutViewModel,
    viewStateFactory: EntityLayoutReducer,
    defaultViewState: EntityLayoutViewState,
    sideEffectFactory: LayoutSideEffectFactory,
    exceptionHandler: (Throwable) -> Unit,
    breadCrumber: MviTracker,
) : MviViewModel<LayoutAction, LayoutAction2, EntityLayoutViewState> (
    resultFactory,
    viewStateFactory,
    defaultViewState,
    sideEffectFactory,
    exceptionHandler,
    breadCrumber,
)
