/*
 * Telemetry event naming the layout section whose loading failed.
 */
package com.evtetec.componentfeed.telemetry

import com.evtetec.model.core.ModelReference
import com.evtetec.model.entity.layout.LayoutSection
import com.evtetec.telx.TelxEvent

data class ComponentFeedLoadLayoutSectionErrorEvent(
    val layoutSection: ModelReference<LayoutSection>
) : TelxEvent
