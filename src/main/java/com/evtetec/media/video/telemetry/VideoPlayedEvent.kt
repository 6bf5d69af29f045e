package com.evtetec.media.video.telemetry

import com.evtetec.telx.TelxEvent

/**
 * Emitted when a video has been played.
 */
object VideoPlayedEvent : TelxEvent
