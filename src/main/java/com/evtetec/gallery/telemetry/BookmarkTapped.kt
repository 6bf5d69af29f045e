package com.evtetec.gallery.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Carries no data; one shared instance marks every bookmark tap.
 */
object BookmarkTapped : TelxEvent
