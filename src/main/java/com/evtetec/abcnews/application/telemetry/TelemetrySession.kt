/*
 * Holds a session id; equality and hash both use the raw id string.
 */
package com.evtetec.abcnews.application.telemetry

class TelemetrySession(val id: String) {
    /**
     * Takes the uppercased, dash-free first six characters, so "ab-cd-ef-12" becomes "ABCDEF";
     * equality does not use this value.
     */
    private val normalizedId = id.uppercase()
        .replace("-", "")
        .take(6)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TelemetrySession

        if (id != other.id) return false

        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "TelemetrySession(id=$id)"
    }
}
