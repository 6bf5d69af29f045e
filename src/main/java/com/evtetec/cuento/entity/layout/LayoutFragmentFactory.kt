/*
 * Creates LayoutFragment instances whose argument Bundle holds the layout identifier, focused
 * component id and title; the section variant lets the caller supply the fragment subclass and
 * adds a previous section id.
 */
package com.evtetec.cuento.entity.layout

import androidx.core.os.bundleOf

fun createLayoutFragment(
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String? = null,
    title: String? = null
): LayoutFragment {
    return LayoutFragment().apply {
        arguments = bundleOf(
            Pair("ARGUMENT_ID", layoutIdentifier),
            Pair("ARGUMENT_FOCUSED_COMPONENT_ID", focusedComponentId),
            Pair("ARGUMENT_TITLE", title)
        )
    }
}

fun <T : LayoutFragment> createLayoutFragmentWithSection(
    layoutIdentifier: LayoutIdentifier,
    focusedComponentId: String? = null,
    title: String? = null,
    previousSectionId: String? = null,
    fragmentFactory: () -> T
): T {
    return fragmentFactory().apply {
        // Null optional values are still stored under their keys, and this Bundle replaces any
        // arguments the factory set.
        arguments = bundleOf(
            Pair("ARGUMENT_ID", layoutIdentifier),
            Pair("ARGUMENT_FOCUSED_COMPONENT_ID", focusedComponentId),
            Pair("ARGUMENT_TITLE", title),
            Pair("ARGUMENT_PREVIOUS_SECTION_ID", previousSectionId)
        )
    }
}
