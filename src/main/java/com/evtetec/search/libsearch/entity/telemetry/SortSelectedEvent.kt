package com.evtetec.search.libsearch.entity.telemetry

import com.evtetec.model.entity.EntitySortItem
import com.evtetec.telx.TelxEvent

/**
 * Dispatched when a sort is picked for the entity's results, before they are fetched again.
 */
data class SortSelectedEvent(val selection: EntitySortItem) : TelxEvent
