/*
 * Supplies the EntityLayoutHostFactory fragment; createFragment ignores its EntityLayout
 * destination and passes the same fixed string to createBrowseLayout on every call.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.cuento.layout.browse.createBrowseLayout
import com.evtetec.navigation.Destination
import com.evtetec.navigation.EntityLayoutHostFactory

class BrowseFragmentFactory : EntityLayoutHostFactory {
    override fun createFragment(arguments: Destination.EntityLayout): Fragment {
        return createBrowseLayout("")
    }
}
