/*
 * Exposes one DetailNavigator; its builder takes a FragmentNavigationModule before build().
 */
package com.evtetec.abcnews.application.injection

import com.evtetec.navigation.DetailNavigator

interface NavigationSubcomponent {
    fun navigator(): DetailNavigator

    interface Builder {
        fun setModule(module: FragmentNavigationModule): Builder

        fun build(): NavigationSubcomponent
    }
}
