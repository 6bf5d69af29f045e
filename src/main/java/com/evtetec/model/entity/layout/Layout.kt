/*
 * Describes a layout by id, type, optional header component and sections, defaulting to a standard
 * type without a header.
 */
package com.evtetec.model.entity.layout

import com.evtetec.prism.card.ComponentData

data class Layout(
        val id: String,
        val type: LayoutType = LayoutType.STANDARD,
        val header: ComponentData<*>? = null,
        val sections: List<LayoutSection>
) {

    enum class LayoutType {
        SEARCH,
        STANDARD
    }
}

/** The name some callers use for [Layout]. */
typealias Layout2 = Layout
