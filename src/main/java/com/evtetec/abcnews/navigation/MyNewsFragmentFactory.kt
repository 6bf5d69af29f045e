/*
 * Implements EntityLayoutSectionFactory by handing the destination's id and focusedComponentId to
 * createMyNewsPage; the destination's title is not used.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.abcnews.home.mynews.createMyNewsPage
import com.evtetec.navigation.Destination
import com.evtetec.navigation.EntityLayoutSectionFactory

class MyNewsFragmentFactory : EntityLayoutSectionFactory {
    override fun createFragment(arguments: Destination.EntityLayout): Fragment {
        return createMyNewsPage(arguments.id, arguments.focusedComponentId)
    }
}
