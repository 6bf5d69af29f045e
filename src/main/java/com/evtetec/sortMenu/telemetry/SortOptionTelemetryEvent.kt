package com.evtetec.sortMenu.telemetry

import com.evtetec.model.core.SortOptionSelectionState
import com.evtetec.telx.TelxEvent

/**
 * Telemetry of a sort option that the user applied from the sort menu.
 */
data class SortOptionTelemetryEvent(val option: SortOptionSelectionState) : TelxEvent
