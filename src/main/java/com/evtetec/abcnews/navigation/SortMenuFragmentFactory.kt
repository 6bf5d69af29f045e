/*
 * Bridges the navigation SortMenuFragmentFactory to the sortMenu one with the destination's
 * sortOptions; both are fully qualified because they share this class's name.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination

class SortMenuFragmentFactory : com.evtetec.navigation.SortMenuFragmentFactory {
    override fun createFragment(arguments: Destination.SortMenu): Fragment {
        return com.evtetec.sortMenu.SortMenuFragmentFactory.newInstance(arguments.sortOptions)
    }
}
