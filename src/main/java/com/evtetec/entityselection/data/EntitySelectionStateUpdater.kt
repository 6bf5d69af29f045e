/*
 * A functional interface, so a lambda can implement it; applySelectionTags may return null instead
 * of component data.
 */
package com.evtetec.entityselection.data

import com.evtetec.prism.card.ComponentData

fun interface EntitySelectionStateUpdater {
    fun applySelectionTags(componentData: ComponentData<*>, selectionTags: List<String>): ComponentData<*>?
}
