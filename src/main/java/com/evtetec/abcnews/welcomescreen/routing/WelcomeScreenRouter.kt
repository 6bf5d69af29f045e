/*
 * Turns each welcome-screen side effect into a navigation call: NavigateToHome goes through
 * homeNavigator with new CollectionArguments, NavigateToEntitySelection goes through
 * entitySelectionNavigator with LoginArguments, and NavigateToLogIn goes through identityNavigator
 * with MovieArguments set to the LOGIN screen.
 */
package com.evtetec.abcnews.welcomescreen.routing

import com.evtetec.abcnews.welcomescreen.viewmodel.WelcomeScreenSideEffect
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.CollectionNavigator
import com.evtetec.navigation.LoginNavigator
import com.evtetec.navigation.MovieNavigator

class WelcomeScreenRouter(
    private val homeNavigator: CollectionNavigator,
    private val entitySelectionNavigator: LoginNavigator,
    private val identityNavigator: MovieNavigator
) : SideEffectHandler {

    override fun consume(sideEffect: SideEffect) {
        // The when is a statement with no else branch, so a side effect of any other type matches
        // nothing and causes no navigation.
        when (sideEffect) {
            is WelcomeScreenSideEffect.NavigateToHome ->
                homeNavigator.navigate(Arguments.CollectionArguments())

            is WelcomeScreenSideEffect.NavigateToEntitySelection ->
                entitySelectionNavigator.navigate(Arguments.LoginArguments)

            is WelcomeScreenSideEffect.NavigateToLogIn -> {
                val singleStepLogin = Arguments.MovieArguments(screen = Arguments.MovieArguments.IdentityScreen.LOGIN)
                identityNavigator.navigate(singleStepLogin)
            }
        }
    }
}
