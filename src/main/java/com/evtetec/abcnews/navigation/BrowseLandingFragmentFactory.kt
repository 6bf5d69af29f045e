/*
 * Implements NoArgsFragmentFactory by ignoring the destination and returning a new
 * BrowseLandingFragment on each createFragment call.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.NoArgsFragmentFactory
import com.evtetec.search.libsearch.browseLanding.BrowseLandingFragment

class BrowseLandingFragmentFactory : NoArgsFragmentFactory {
    override fun createFragment(arguments: Destination.NoArgs): Fragment = BrowseLandingFragment()
}
