package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

/** A named player interaction (a control tapped, a feature used) reported through the courier. */
data class TrackingEvent(val name: String) : TelxEvent
