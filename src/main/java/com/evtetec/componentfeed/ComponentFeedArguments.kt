/*
 * Bundles a layout section id, an optional layout section, an optional focused component id and a
 * content configuration as one immutable value.
 */
package com.evtetec.componentfeed

import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.model.prism.PrismContentConfiguration

data class ComponentFeedArguments(
    val layoutSectionId: String,
    val layoutSection: LayoutSection?,
    val focusedComponentId: String?,
    val prismContentConfiguration: PrismContentConfiguration
)
