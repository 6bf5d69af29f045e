/*
 * Implements EntityLayoutDetailFactory by passing the destination's id and focusedComponentId to
 * createWatchEntity; the destination's title is not forwarded.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.abcnews.home.watch.createWatchEntity
import com.evtetec.navigation.Destination
import com.evtetec.navigation.EntityLayoutDetailFactory

class WatchFragmentFactory : EntityLayoutDetailFactory {
    override fun createFragment(arguments: Destination.EntityLayout): Fragment {
        return createWatchEntity(arguments.id, arguments.focusedComponentId)
    }
}
