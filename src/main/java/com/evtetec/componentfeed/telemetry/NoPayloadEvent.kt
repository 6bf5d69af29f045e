/*
 * Telemetry event used where no payload data is needed.
 */
package com.evtetec.componentfeed.telemetry

import com.evtetec.telx.TelxEvent

object NoPayloadEvent : TelxEvent
