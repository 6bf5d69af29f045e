/*
 * Telemetry event for navigation from an overflow menu, with optional content.
 */
package com.evtetec.componentfeed.telemetry

import com.evtetec.model.core.ModelReference
import com.evtetec.telx.TelxEvent

data class ComponentFeedOverflowMenuNavigationEvent(
    val contentReference: ModelReference.TypedReference<*>?
) : TelxEvent
