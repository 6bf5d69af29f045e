/*
 * Builds the Watch screen's fragment for a layout id by passing an id-based layout identifier, the
 * optional focused component and the "Watch" section name to createLayoutFragmentWithSection, with
 * a lambda that supplies a new WatchFragment.
 */
package com.evtetec.abcnews.home.watch

import com.evtetec.cuento.entity.layout.LayoutIdentifier
import com.evtetec.cuento.entity.layout.createLayoutFragmentWithSection

/**
 * Creates a [WatchFragment] for the layout with the given [id].
 */
fun createWatchEntity(id: String, focusedComponentId: String?): WatchFragment {
    return createLayoutFragmentWithSection(
        LayoutIdentifier.IdLayoutIdentifier(id),
        focusedComponentId,
        "Watch"
    ) {
        createWatchFragment()
    }
}

private fun createWatchFragment(): WatchFragment = WatchFragment()
