/*
 * Implements the navigation ViewMenuFragmentFactory by passing the destination's viewOptions to
 * the viewMenu package's newInstance to build the fragment.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination
import com.evtetec.viewMenu.newInstance

class ViewMenuFragmentFactory : com.evtetec.navigation.ViewMenuFragmentFactory {
    override fun createFragment(arguments: Destination.ViewMenu): Fragment {
        return newInstance(arguments.viewOptions)
    }

}
