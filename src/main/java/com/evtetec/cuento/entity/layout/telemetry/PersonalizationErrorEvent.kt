package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.component.personalization.ContentAction
import com.evtetec.telx.TelxEvent

/**
 * Sent when a personalization action (bookmark, follow, download, ...) started from an entity
 * layout fails.
 */
data class PersonalizationErrorEvent(val action: ContentAction) : TelxEvent
