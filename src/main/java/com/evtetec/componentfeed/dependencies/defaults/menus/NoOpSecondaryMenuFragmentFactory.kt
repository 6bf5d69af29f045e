package com.evtetec.componentfeed.dependencies.defaults.menus

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.SortMenuFragmentFactory
import com.evtetec.throwable.unsupportedOperation

internal class NoOpSecondaryMenuFragmentFactory : SortMenuFragmentFactory {
    override fun createFragment(arguments: Destination.SortMenu): Fragment {
        // Compiles only because unsupportedOperation returns Nothing. No Fragment is ever
        // created.
        unsupportedOperation()
    }
}
