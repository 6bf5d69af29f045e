/*
 * A stateless TelxEvent singleton that carries no data beyond its type.
 */
package com.evtetec.entityselection.telemetry

import com.evtetec.telx.TelxEvent

object ScreenViewedTelemetry : TelxEvent
