/*
 * Telemetry event whose whole payload is the private hasUnreadConteCard flag.
 */
package com.evtetec.settings.telemetry

import com.evtetec.telx.TelxEvent

data class SettingsInboxMenuClickEvent(private val hasUnreadConteCard: Boolean) : TelxEvent
