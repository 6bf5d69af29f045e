/*
 * Supplies a DetailNavigator for the held fragment as a new FragmentExternalUrlNavigation on each
 * call.
 */
package com.evtetec.abcnews.application.injection

import androidx.fragment.app.Fragment
import com.evtetec.abcnews.navigation.FragmentExternalUrlNavigation
import com.evtetec.navigation.DetailNavigator

class FragmentNavigationModule(
    private val fragment: Fragment,
) {
    fun provideNavigator(): DetailNavigator = FragmentExternalUrlNavigation(fragment)
}
