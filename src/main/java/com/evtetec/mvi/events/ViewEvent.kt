/*
 * Two singleton TelxEvent subtypes, Ready and Cancelled, form a closed set that a when expression
 * can match exhaustively.
 */
package com.evtetec.mvi.events

import com.evtetec.telx.TelxEvent

sealed class ViewEvent : TelxEvent {
    object Ready : ViewEvent()
    object Cancelled : ViewEvent()
}
