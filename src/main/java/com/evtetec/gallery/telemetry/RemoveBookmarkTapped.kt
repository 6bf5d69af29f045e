package com.evtetec.gallery.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Carries no data; one shared instance marks every tap that removes a bookmark.
 */
object RemoveBookmarkTapped : TelxEvent
