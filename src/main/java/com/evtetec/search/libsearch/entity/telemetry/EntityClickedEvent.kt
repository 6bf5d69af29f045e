/*
 * Telemetry event for a click on an entity, compared by value using id and type.
 */
package com.evtetec.search.libsearch.entity.telemetry

import com.evtetec.telx.TelxEvent

internal class EntityClickedEvent(
    val id: String,
    val type: String?
) : TelxEvent {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is EntityClickedEvent) return false
        if (id != other.id) return false
        if (type != other.type) return false
        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        // A null type contributes 0, so events with equal id and both types null hash alike,
        // consistent with equals.
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "EntityClicked(id=$id, type=$type)"
    }
}
