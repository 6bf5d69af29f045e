/*
 * Swaps the tags on an entity selection component and returns a new copy of it, or null for any
 * other component.
 */
package com.evtetec.abcnews.entityselection

import com.evtetec.entityselection.data.EntitySelectionStateUpdater
import com.evtetec.model.abcnews.EntitySelectionComponentDetail
import com.evtetec.prism.card.ComponentData

class TagSelectionFilter : EntitySelectionStateUpdater {
    override fun applySelectionTags(componentData: ComponentData<*>, selectionTags: List<String>): ComponentData<*>? {
        val detail = componentData.detail
        // Both checks are needed: only the standard variant offers copy(detail=…), and only an
        // EntitySelectionComponentDetail has the tags field that detail.copy replaces. An empty
        // selectionTags list clears the tags.
        return if (componentData is ComponentData.StandardComponentData && detail is EntitySelectionComponentDetail) {
            (componentData as ComponentData.StandardComponentData<EntitySelectionComponentDetail>).copy(detail = detail.copy(tags = selectionTags))
        } else {
            // Null tells the caller that this component does not take selection tags.
            null
        }
    }
}
