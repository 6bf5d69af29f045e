package com.evtetec.mvi.relay

import com.evtetec.mvi.MviMarker

/**
 * An event from the component with this id, carrying its payload, posted on the system event relay.
 */
data class ComponentEvent(val id: String, val payload: String) : MviMarker
