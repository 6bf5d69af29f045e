package com.evtetec.abcnews.welcomescreen.viewmodel

import com.evtetec.abcnews.welcomescreen.view.WelcomeScreenIntent
import com.evtetec.mvi.MviViewModel
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * Welcome screen [MviViewModel] which handles the intents from the welcome screen view and associated
 * standard MVI operations like processing, reducing, state updates.
 */
class WelcomeScreenViewModel(
    resultFactory: WelcomeScreenActionProcessor,
    viewStateFactory: WelcomeScreenReducer,
    sideEffectFactory: WelcomeScreenSideEffectFactory,
    exceptionHandler: ((Throwable) -> Unit),
    breadCrumber: MviTracker,
    defaultViewState: WelcomeScreenViewState
) : MviViewModel<WelcomeScreenIntent, WelcomeScreenResult, WelcomeScreenViewState>(
    resultFactory, viewStateFactory, defaultViewState, sideEffectFactory, exceptionHandler, breadCrumber
)
