package com.evtetec.search.libsearch.entity.telemetry

import com.evtetec.model.Filter2
import com.evtetec.telx.TelxEvent

/**
 * Dispatched when a filter tab of the entity screen is selected.
 */
data class TabFilterSelectedEvent(val filter: Filter2) : TelxEvent
