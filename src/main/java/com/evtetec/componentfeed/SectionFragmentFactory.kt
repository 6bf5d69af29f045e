package com.evtetec.componentfeed

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.PrismContentConfiguration

/**
 * Creates the [ComponentFeedFragment] of one layout section. Its arguments use the keys that
 * [fromBundle] reads back: an embedded section travels whole, a typed reference only by its id.
 */
object SectionFragmentFactory {

    fun createSectionFragment(
        sectionContent: ModelReference<LayoutSection>,
        prismContentConfiguration: PrismContentConfiguration,
        focusedComponentId: String?
    ): Fragment {
        val section = (sectionContent as? ModelReference.InstanceReference<LayoutSection>)?.value
        val sectionId = section?.id ?: (sectionContent as? ModelReference.TypedReference<LayoutSection>)?.id
        // fromBundle requires the id, so a reference without one cannot open a feed.
        requireNotNull(sectionId) { "Layout section reference without an id: $sectionContent" }
        return ComponentFeedFragment().apply {
            arguments = bundleOf(
                ARGUMENT_LAYOUT_SECTION_ID to sectionId,
                ARGUMENT_LAYOUT_SECTION to section,
                ARGUMENT_PRISM_CONTENT_CONFIGURATION to prismContentConfiguration,
                ARGUMENT_FOCUSED_COMPONENT_ID to focusedComponentId,
            )
        }
    }
}
