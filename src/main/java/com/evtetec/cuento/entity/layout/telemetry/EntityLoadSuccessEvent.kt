package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxEvent

/**
 * Event for Entity successfully loaded.
 *
 * @property lead the entity's lead, if any
 */
data class EntityLoadSuccessEvent(val lead: ComponentData<*>?) : TelxEvent
