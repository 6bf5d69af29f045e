/*
 * An exception that carries a MediaErrorCode reason plus component, feature and error-code
 * strings, and builds an instrumentation code from them. Equality and hashing use the same field
 * set, which includes the mutable severity, while message and cause are ignored.
 */
package com.evtetec.media.common.error

class MediaException(val reason: MediaErrorCode,
                     val component: String,
                     val feature: String,
                     val errorCode: String,
                     message: String? = null,
                     cause: Throwable? = null,
                     var severity: Severity = Severity.FAILURE,
                     private val segment: String = "PE"
) : Exception(message, cause) {

    /**
     * For example, NETWORK_CONNECTION (code 12) with component "player", feature "load", errorCode
     * "42" and the default segment gives "A-PE-12 player-load-42".
     */
    val instrumentationCode = "A-$segment-${reason.code} $component-$feature-$errorCode"

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediaException) return false
        if (reason != other.reason) return false
        if (component != other.component) return false
        if (feature != other.feature) return false
        if (errorCode != other.errorCode) return false
        if (segment != other.segment) return false
        // Severity is a var, so changing it after the exception is stored in a hash-based set or
        // map changes both equality and hashCode for that entry.
        if (severity != other.severity) return false
        if (instrumentationCode != other.instrumentationCode) return false
        return true
    }

    override fun hashCode(): Int {
        var result = reason.hashCode()
        result = 31 * result + component.hashCode()
        result = 31 * result + feature.hashCode()
        result = 31 * result + errorCode.hashCode()
        result = 31 * result + segment.hashCode()
        result = 31 * result + severity.hashCode()
        result = 31 * result + instrumentationCode.hashCode()
        return result
    }

    override fun toString() =
            "MediaException(reason=$reason, component='$component', feature='$feature', errorCode='$errorCode', segment='$segment', severity=$severity, instrumentationCode='$instrumentationCode')"

    companion object
}
