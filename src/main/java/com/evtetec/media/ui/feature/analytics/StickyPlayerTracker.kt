/*
 * Records sticky-player state changes and named events with sticky state and placement.
 */
package com.evtetec.media.ui.feature.analytics

interface StickyPlayerTracker {
    fun trackSticky(isSticky: Boolean)

    fun trackEvent(event: String, isSticky: Boolean, mediaPlacement: String?)
}
