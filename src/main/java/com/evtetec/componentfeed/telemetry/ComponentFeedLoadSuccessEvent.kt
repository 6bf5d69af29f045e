/*
 * Telemetry event for a successful feed load with its result count.
 */
package com.evtetec.componentfeed.telemetry

import com.evtetec.model.core.Destination
import com.evtetec.telx.TelxEvent

data class ComponentFeedLoadSuccessEvent(
    val source: Destination,
    val resultCount: Int
) : TelxEvent
