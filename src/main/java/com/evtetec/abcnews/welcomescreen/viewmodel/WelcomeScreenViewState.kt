/*
 * Holds a single flag that ContinueResult or SkipResult sets to true; when a state with the flag
 * set is restored, the view closes its activity.
 */
package com.evtetec.abcnews.welcomescreen.viewmodel

import com.evtetec.mvi.MviViewState

data class WelcomeScreenViewState(
    val welcomeScreenFinished: Boolean = false
) : MviViewState {
    fun withWelcomeScreenFinished(welcomeScreenFinished: Boolean) =
        copy(welcomeScreenFinished = welcomeScreenFinished)
}
