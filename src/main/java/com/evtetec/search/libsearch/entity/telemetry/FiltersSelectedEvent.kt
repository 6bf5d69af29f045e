package com.evtetec.search.libsearch.entity.telemetry

import com.evtetec.model.core.FilterOption2
import com.evtetec.telx.TelxEvent

/**
 * Dispatched when the entity's results are searched again with the chosen filter options.
 */
data class FiltersSelectedEvent(val options: List<FilterOption2>) : TelxEvent
