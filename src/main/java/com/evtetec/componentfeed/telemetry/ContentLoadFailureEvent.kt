package com.evtetec.componentfeed.telemetry

import com.evtetec.telx.TelxEvent

/**
 * The content of the feed could not be loaded; the event carries no data.
 */
object ContentLoadFailureEvent : TelxEvent
