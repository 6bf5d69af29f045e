/*
 * Chooses navigation from the result alone: ContinueResult leads to entity selection, SkipResult
 * to home, and LogInResult to log-in. LoadingResult produces null, so it only resets state. Both
 * view states are passed in but do not affect the choice.
 */
package com.evtetec.abcnews.welcomescreen.viewmodel

import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectFactory

class WelcomeScreenSideEffectFactory :
    SideEffectFactory<WelcomeScreenResult, WelcomeScreenViewState> {
    override fun createSideEffect(
        result: WelcomeScreenResult,
        currentViewState: WelcomeScreenViewState,
        nextViewState: WelcomeScreenViewState
    ): SideEffect? =
        when (result) {
            is WelcomeScreenResult.ContinueResult ->
                WelcomeScreenSideEffect.NavigateToEntitySelection

            is WelcomeScreenResult.SkipResult ->
                WelcomeScreenSideEffect.NavigateToHome

            is WelcomeScreenResult.LogInResult ->
                WelcomeScreenSideEffect.NavigateToLogIn

            else -> null
        }
}
