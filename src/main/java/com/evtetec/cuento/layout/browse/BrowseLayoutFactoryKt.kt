/*
 * Creates a BrowseLayout through the shared section factory, wrapping the given id as an id-based
 * layout identifier.
 */
package com.evtetec.cuento.layout.browse

import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragmentWithSection

fun createBrowseLayout(id: String): BrowseLayout =
    createLayoutFragmentWithSection(LayoutIdentifier.IdLayoutIdentifier(id)) { BrowseLayout() }
