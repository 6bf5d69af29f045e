/*
 * Singleton TelxEvent with no payload, so every report sends the same instance.
 */
package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

object EntityDismissedEvent : TelxEvent
