package com.evtetec.abcnews.welcomescreen.viewmodel

import com.evtetec.mvi.MviReducer

/**
 * MviReducer for the WelcomeScreen MVI triad.
 *
 * Reduces results and updates the [WelcomeScreenViewState] based on the result
 * received from the [WelcomeScreenActionProcessor].
 */
class WelcomeScreenReducer : MviReducer<WelcomeScreenResult, WelcomeScreenViewState> {
    /**
     * LoadingResult resets to the default state. LogIn leaves the state unfinished, so a restored
     * screen is still shown after login. Continue and Skip both mark it finished.
     */
    override fun reduce(
        currentViewState: WelcomeScreenViewState,
        result: WelcomeScreenResult
    ): WelcomeScreenViewState =
        when (result) {
            is WelcomeScreenResult.LoadingResult ->
                WelcomeScreenViewState()

            is WelcomeScreenResult.ContinueResult ->
                currentViewState.withWelcomeScreenFinished(welcomeScreenFinished = true)

            is WelcomeScreenResult.SkipResult ->
                currentViewState.withWelcomeScreenFinished(welcomeScreenFinished = true)

            is WelcomeScreenResult.LogInResult ->
                currentViewState
        }
}
