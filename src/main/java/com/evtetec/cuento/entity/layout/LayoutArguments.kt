package com.evtetec.cuento.entity.layout

/**
 * Only layoutIdentifier must be non-null.
 */
data class LayoutArguments(
    val layoutIdentifier: LayoutIdentifier,
    val focusedComponentId: String?,
    val title: String?,
    // Not read anywhere; only part of equals, hashCode and toString
    private val previousSectionId: String?
)
