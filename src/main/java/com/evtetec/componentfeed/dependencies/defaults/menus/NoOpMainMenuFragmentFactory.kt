package com.evtetec.componentfeed.dependencies.defaults.menus

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.throwable.unsupportedOperation

internal class NoOpMainMenuFragmentFactory : FilterMenuFragmentFactory {
    override fun createFragment(arguments: Destination.FilterMenu): Fragment {
        // Compiles only because unsupportedOperation returns Nothing. No Fragment is ever
        // created.
        unsupportedOperation()
    }
}
