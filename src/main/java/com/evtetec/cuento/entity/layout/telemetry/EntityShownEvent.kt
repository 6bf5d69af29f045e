package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Event for Entity is shown
 */
object EntityShownEvent : TelxEvent
