package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

/**
 * A tab of an entity layout was selected; [tabSelected] is the tab's name.
 */
data class TabSelectedEvent(val tabSelected: String) : TelxEvent
