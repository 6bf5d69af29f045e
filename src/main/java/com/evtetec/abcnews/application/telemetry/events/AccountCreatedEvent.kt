package com.evtetec.abcnews.application.telemetry.events

import com.evtetec.telx.TelxEvent

/**
 * A user created an account. Sent by the identity listener; carries no data.
 */
object AccountCreatedEvent : TelxEvent
