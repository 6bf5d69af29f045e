/*
 * Intents handled by WelcomeScreenActionProcessor; the view's three buttons emit ContinueIntent,
 * SkipIntent and LogInIntent.
 */
package com.evtetec.abcnews.welcomescreen.view

import com.evtetec.mvi.MviIntent

sealed class WelcomeScreenIntent : MviIntent {
    object LoadIntent : WelcomeScreenIntent()
    object ContinueIntent : WelcomeScreenIntent()
    object SkipIntent : WelcomeScreenIntent()
    object LogInIntent : WelcomeScreenIntent()
}
