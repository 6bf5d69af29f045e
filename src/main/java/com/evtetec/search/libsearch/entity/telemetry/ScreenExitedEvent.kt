/*
 * Stateless telemetry event marking that the screen was left.
 */
package com.evtetec.search.libsearch.entity.telemetry

import com.evtetec.telx.TelxEvent

internal object ScreenExitedEvent : TelxEvent
