package com.evtetec.componentfeed.telemetry

import com.evtetec.telx.TelxEvent

/**
 * The feed was scrolled past [milestone] percent of its length.
 */
data class ScrollDepthEvent(val milestone: Int) : TelxEvent
