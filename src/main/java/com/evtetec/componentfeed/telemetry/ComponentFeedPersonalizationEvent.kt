/*
 * Telemetry event for a personalization action taken on an optional content reference.
 */
package com.evtetec.componentfeed.telemetry

import com.evtetec.component.personalization.ContentAction
import com.evtetec.model.core.ModelReference
import com.evtetec.telx.TelxEvent

data class ComponentFeedPersonalizationEvent(
    val contentReference: ModelReference.TypedReference<*>?,
    val action: ContentAction
) : TelxEvent
