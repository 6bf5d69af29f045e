/*
 * Navigates from side effects: a NoSideEffect makes the held CollectionNavigator open with default
 * CollectionArguments, and any other side effect does nothing.
 */
package com.evtetec.entityselection.routing

import com.evtetec.entityselection.viewmodel.NoSideEffect
import com.evtetec.mvi.SideEffect
import com.evtetec.mvi.SideEffectHandler
import com.evtetec.navigation.Arguments
import com.evtetec.navigation.CollectionNavigator

class HomeNavigationSideEffectHandler(
    private val homeNavigator: CollectionNavigator,
) : SideEffectHandler {
    override fun consume(sideEffect: SideEffect) {
        when (sideEffect) {
            is NoSideEffect -> homeNavigator.navigate(Arguments.CollectionArguments())
        }
    }
}
