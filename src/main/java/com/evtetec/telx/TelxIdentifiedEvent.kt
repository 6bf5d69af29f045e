/*
 * Marks events that carry a string id.
 */
package com.evtetec.telx

interface TelxIdentifiedEvent : TelxEvent {
    val id: String
}
