/*
 * Builds the EntityLayoutPageFactory fragment by wrapping the destination id in an
 * IdLayoutIdentifier and passing it with focusedComponentId and title to createLayoutFragment.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.EntityLayoutPageFactory

class LayoutFragmentFactory : EntityLayoutPageFactory {
    override fun createFragment(arguments: Destination.EntityLayout): Fragment {
        return createLayoutFragment(
            LayoutIdentifier.IdLayoutIdentifier(arguments.id),
            arguments.focusedComponentId,
            arguments.title
        )
    }
}
