/*
 * Singleton marker TelxEvent for home tabs, separate from the screen-level event.
 */
package com.evtetec.activity.home.telemetry

import com.evtetec.telx.TelxEvent

object HomeTabTelemetry : TelxEvent
