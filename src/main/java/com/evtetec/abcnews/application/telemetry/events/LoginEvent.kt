package com.evtetec.abcnews.application.telemetry.events

import com.evtetec.telx.TelxEvent

/**
 * A user signed in. Sent by the identity listener; carries no data.
 */
object LoginEvent : TelxEvent
