package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.component.personalization.ContentAction
import com.evtetec.telx.TelxEvent

/**
 * A personalization action (bookmark, follow, download, ...) taken on an entity layout.
 */
data class LayoutEvent(val action: ContentAction) : TelxEvent
