/*
 * Singleton TelxEvent with no data, so every reference is the same instance.
 */
package com.evtetec.telx.event

import com.evtetec.telx.TelxEvent

object EmptyTelxEvent : TelxEvent
