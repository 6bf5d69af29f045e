/*
 * Reports a created session's playback URL and content type, with an optional key system.
 */
package com.evtetec.dtci.cuento.telx.media.events

import com.evtetec.telx.TelxEvent

data class PlayerSessionCreatedEvent(
    val signpostId: String,
    val playbackUrl: String,
    val contentType: String,
    val keySystem: String?
) : TelxEvent
