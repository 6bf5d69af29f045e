package com.evtetec.cuento.entity.layout.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Event for the Tab is Changed.
 */
object EntityTabChangedEvent : TelxEvent
