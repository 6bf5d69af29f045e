/*
 * Marks events that carry an optional throwable and message.
 */
package com.evtetec.telx

interface ErrorEvent : TelxEvent {
    val throwable: Throwable?
    val message: String?
}
