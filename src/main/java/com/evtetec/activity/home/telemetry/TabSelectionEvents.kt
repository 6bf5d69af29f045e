package com.evtetec.activity.home.telemetry

import com.evtetec.activity.home.model.Tab
import com.evtetec.telx.TelxEvent

/**
 * Dispatched once per screen for the tab shown first, and again whenever the selected tab changes.
 */
data class InitialTabSelectedEvent(val tab: Tab) : TelxEvent

/**
 * Dispatched when the selected tab is tapped again and its page handles the tap.
 */
data class TabReselectedEvent(val tab: Tab) : TelxEvent
