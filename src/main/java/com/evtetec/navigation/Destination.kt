/*
 * Names each screen a FragmentFactory can build, and each subtype carries that screen's inputs.
 * The data classes compare by value, and NoArgs is one shared object for screens that need no
 * input.
 */
package com.evtetec.navigation

import com.evtetec.model.core.FilterItem
import com.evtetec.model.core.ModelReference
import com.evtetec.model.core.SelectableItem
import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.PrismContentConfiguration

sealed class Destination {

    object NoArgs : Destination()

    /**
     * Only id is required; focusedComponentId and title default to null when omitted.
     */
    data class EntityLayout(
        val id: String,
        val focusedComponentId: String? = null,
        val title: String? = null
    ) : Destination()

    /**
     * Unlike EntityLayout, focusedComponentId has no default here, so callers must pass it, even
     * as null.
     */
    data class ComponentFeed(
        val sectionContent: ModelReference<LayoutSection>,
        val prismContentConfiguration: PrismContentConfiguration,
        val focusedComponentId: String?
    ) : Destination()

    data class SortMenu(
        val sortOptions: List<SortOptionSelectionState>
    ) : Destination()

    data class FilterMenu(val filters: List<FilterItem>) : Destination()

    data class ViewMenu(val viewOptions: List<SelectableItem>) : Destination()

}
