/*
 * Adapts the navigation ComponentFeedFragmentFactory to SectionFragmentFactory, passing the
 * destination's sectionContent, prismContentConfiguration and focusedComponentId straight through.
 */
package com.evtetec.abcnews.navigation

import androidx.fragment.app.Fragment
import com.evtetec.componentfeed.SectionFragmentFactory
import com.evtetec.navigation.Destination

/**
 * The interface is written with its full package because this class shares its simple name.
 */
class ComponentFeedFragmentFactory : com.evtetec.navigation.ComponentFeedFragmentFactory {
    override fun createFragment(arguments: Destination.ComponentFeed): Fragment {
        return SectionFragmentFactory.createSectionFragment(
            arguments.sectionContent,
            arguments.prismContentConfiguration,
            arguments.focusedComponentId
        )
    }
}
