/*
 * Singleton TelxEvent with no data; all references reach one instance.
 */
package com.evtetec.abcnews.application.telemetry.events

import com.evtetec.telx.TelxEvent

object SignalEvent : TelxEvent
