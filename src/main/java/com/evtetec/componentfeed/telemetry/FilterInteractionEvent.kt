package com.evtetec.componentfeed.telemetry

import com.evtetec.model.core.FilterOption2
import com.evtetec.telx.TelxEvent

/**
 * The filters of the feed were applied; [selectedFilters] are the options chosen.
 */
data class FilterInteractionEvent(val selectedFilters: List<FilterOption2>) : TelxEvent
