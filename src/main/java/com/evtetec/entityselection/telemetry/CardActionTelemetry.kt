package com.evtetec.entityselection.telemetry

import com.evtetec.prism.card.ComponentAction
import com.evtetec.telx.TelxEvent

/**
 * Dispatched for each tap on an entity card, carrying the card's action.
 */
data class CardActionTelemetry(val cardAction: ComponentAction) : TelxEvent
