/*
 * Implements the navigation FilterMenuFragmentFactory by building the filter menu fragment from
 * the destination's filters through newInstance.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.filterMenu.newInstance
import com.evtetec.navigation.Destination

class FilterMenuFragmentFactory : com.evtetec.navigation.FilterMenuFragmentFactory {
    override fun createFragment(arguments: Destination.FilterMenu): Fragment {
        return newInstance(arguments.filters)
    }

}
