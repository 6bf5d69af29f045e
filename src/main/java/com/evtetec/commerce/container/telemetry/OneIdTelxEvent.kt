/*
 * Telemetry event with a single type; equality and hashing depend only on that type, so any two
 * events of the same type compare equal.
 */
package com.evtetec.commerce.container.telemetry

import com.evtetec.telx.TelxEvent

class OneIdTelxEvent(private val type: OneIdTelxEventType): TelxEvent {

    enum class OneIdTelxEventType {
        MANAGE_ACCOUNT
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is OneIdTelxEvent) return false

        if (type != other.type) return false

        return true
    }

    override fun hashCode() = type.hashCode()

    override fun toString() = "OneIdTelxEvent(type=$type)"
}
