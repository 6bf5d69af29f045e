/*
 * Builds the Listen tab's fragment for an entity layout destination through the shared layout
 * fragment helper.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.abcnews.home.listen.ListenFragment
import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragmentWithSection
import com.evtetec.navigation.Destination
import com.evtetec.navigation.EntityLayoutPageFactory

/**
 * The home's Listen tab: a [ListenFragment] on the layout with the destination's id.
 */
class ListenFragmentFactory : EntityLayoutPageFactory {
    override fun createFragment(arguments: Destination.EntityLayout): Fragment {
        // The layout is looked up by the destination's id, and the focused component is passed
        // through. previousSectionId is fixed to "Listen", and the trailing lambda makes the
        // fragment instance.
        return createLayoutFragmentWithSection(
            LayoutIdentifier.IdLayoutIdentifier(arguments.id),
            arguments.focusedComponentId,
            previousSectionId = "Listen"
        ) { ListenFragment() }
    }
}
