/*
 * Holds whether tracking is on; it stays false until a TrackingDecided result arrives.
 */
package com.evtetec.abcnews.location.viewmodel

import com.evtetec.mvi.MviViewState

data class LocationTrackingViewState(
    val trackingEnabled: Boolean = false,
) : MviViewState
