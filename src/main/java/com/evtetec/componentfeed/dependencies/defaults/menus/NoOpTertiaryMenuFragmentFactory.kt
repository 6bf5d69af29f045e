package com.evtetec.componentfeed.dependencies.defaults.menus

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.ViewMenuFragmentFactory
import com.evtetec.throwable.unsupportedOperation

internal class NoOpTertiaryMenuFragmentFactory : ViewMenuFragmentFactory {
    override fun createFragment(arguments: Destination.ViewMenu): Fragment {
        // Compiles only because unsupportedOperation returns Nothing. No Fragment is ever
        // created.
        unsupportedOperation()
    }
}
