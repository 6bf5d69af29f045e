package com.evtetec.viewMenu.telemetry

import com.evtetec.model.core.FilterOption
import com.evtetec.telx.TelxEvent

/**
 * Telemetry of a view option that the user applied from the view menu.
 */
data class ApplyOptionTelemetry(val option: FilterOption.CheckBox) : TelxEvent
