package com.evtetec.componentfeed.dependencies.defaults.menus

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.FilterMenuFragmentFactory
import com.evtetec.throwable.unsupportedOperationVoid

internal class NoOpMainMenuFragmentFactory : FilterMenuFragmentFactory {
    override fun createFragment(arguments: Destination.FilterMenu): Fragment {
        // Compiles only because unsupportedOperationVoid returns Nothing. No Fragment is ever
        // created.
        unsupportedOperationVoid()
    }
}
