/*
 * A sealed event base whose only subtype is one stateless singleton event.
 */
package com.evtetec.purchase

import com.evtetec.telx.TelxEvent

sealed class TelxEventBase : TelxEvent {
    object TelxEventSingleton : TelxEventBase()
}
