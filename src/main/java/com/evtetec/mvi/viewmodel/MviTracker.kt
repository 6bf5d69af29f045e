/*
 * Declares a sink that records a crumb against an identifier and category.
 */
package com.evtetec.mvi.viewmodel

interface MviTracker {
    fun track(
        identifier: Any,
        type: TrackingCategory,
        crumb: Any
    )
}
