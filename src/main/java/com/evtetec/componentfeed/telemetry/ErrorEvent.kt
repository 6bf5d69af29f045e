package com.evtetec.componentfeed.telemetry

import com.evtetec.component.personalization.ContentAction
import com.evtetec.telx.TelxEvent

/**
 * Reports a personalization action of the feed (bookmark, follow, download, ...) that failed.
 */
data class ErrorEvent(
    val action: ContentAction
) : TelxEvent
