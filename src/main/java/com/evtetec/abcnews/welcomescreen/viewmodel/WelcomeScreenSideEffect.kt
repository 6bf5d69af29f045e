package com.evtetec.abcnews.welcomescreen.viewmodel

import com.evtetec.mvi.SideEffect

/**
 * Each navigation target maps to exactly one navigator call in WelcomeScreenRouter.
 */
sealed class WelcomeScreenSideEffect : SideEffect {
    /**
     * Navigate to the entity selection screen
     */
    object NavigateToEntitySelection : WelcomeScreenSideEffect()

    /**
     * Navigate directly to login screen
     */
    object NavigateToLogIn : WelcomeScreenSideEffect()

    /**
     * Navigate to the Home screen
     */
    object NavigateToHome : WelcomeScreenSideEffect()
}
