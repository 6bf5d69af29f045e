/*
 * Results produced by WelcomeScreenActionProcessor; the reducer turns them into state, and the
 * side-effect factory turns them into navigation.
 */
package com.evtetec.abcnews.welcomescreen.viewmodel

import com.evtetec.mvi.MviResult

sealed class WelcomeScreenResult : MviResult {
    object LoadingResult : WelcomeScreenResult()
    object ContinueResult : WelcomeScreenResult()
    object SkipResult : WelcomeScreenResult()
    object LogInResult : WelcomeScreenResult()
}
