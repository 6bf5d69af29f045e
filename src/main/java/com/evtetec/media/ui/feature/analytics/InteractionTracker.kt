/*
 * Receives an interaction name to record, as a plain string.
 */
package com.evtetec.media.ui.feature.analytics

interface InteractionTracker {
    fun track(name: String)
}
