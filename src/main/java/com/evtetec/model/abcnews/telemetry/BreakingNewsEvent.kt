/*
 * Telemetry event that pairs an id, which satisfies TelxIdentifiedEvent, with ComponentData
 * wrapping a BreakingNewsComponentDetail.
 */
package com.evtetec.model.abcnews.telemetry

import com.evtetec.model.abcnews.BreakingNewsComponentDetail
import com.evtetec.prism.card.ComponentData
import com.evtetec.telx.TelxIdentifiedEvent

data class BreakingNewsEvent(
    override val id: String,
    val componentData: ComponentData<BreakingNewsComponentDetail>
) : TelxIdentifiedEvent
