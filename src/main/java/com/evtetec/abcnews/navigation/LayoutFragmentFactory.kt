package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragment
import com.evtetec.navigation.Destination
import com.evtetec.navigation.EntityLayoutPageFactory

class LayoutFragmentFactory : EntityLayoutPageFactory {
    override fun createFragment(arguments: Destination.EntityLayout2): Fragment {
        // The id is wrapped as an identifier, and unlike sibling factories the title is also
        // forwarded.
        return LayoutIdentifier.IdLayoutIdentifier(arguments.id).createLayoutFragment(
            arguments.focusedComponentId,
            arguments.title
        )
    }
}
