package com.evtetec.media.video.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Emitted when a video has been closed.
 */
object VideoClosedEvent : TelxEvent
