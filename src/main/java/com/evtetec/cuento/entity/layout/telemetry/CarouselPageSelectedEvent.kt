package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * Sent when the user swipes a carousel of the entity layout to another page.
 */
data class CarouselPageSelectedEvent(val data: ComponentData<*>) : TelxEvent
