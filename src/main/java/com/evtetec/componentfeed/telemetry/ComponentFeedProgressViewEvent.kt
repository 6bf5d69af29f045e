/*
 * Telemetry event carrying a single progress value for a viewed item.
 */
package com.evtetec.componentfeed.telemetry

import com.evtetec.telx.TelxEvent

data class ComponentFeedProgressViewEvent(
    val progress: Int
) : TelxEvent
