package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker

/**
 * A value picked in a component (e.g. a display option), posted on the system event relay.
 */
data class ComponentSelectedEvent(val value: String?) : MviMarker
