package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * Event for a click on the entity lead's call to action
 */
data class EntityLeadClickedEvent(
    val data: ComponentData<*>,
    val ctaContent: String?
) : TelxEvent
