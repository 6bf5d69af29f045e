package com.evtetec.componentfeed.telemetry

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * A component of the feed was shown to the reader.
 */
data class ModuleImpressionEvent(
    val data: ComponentData<*>
) : TelxEvent
