package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Sent when following from an entity layout sends the user back to the home screen.
 */
object HomeReturnEvent : TelxEvent
