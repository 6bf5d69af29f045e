/*
 * Keys session providers with a closed set of named singletons plus Custom, which compares and
 * hashes by name so it can serve as a map key. toString gives each case's text.
 */
package com.evtetec.media.playbacksession

sealed class SessionSourceType(private val value: String) {
    object Shield: SessionSourceType("SHIELD")
    object Entitlement: SessionSourceType("ENTITLEMENT")
    object Dss: SessionSourceType("DSS")
    object None: SessionSourceType("NONE")
    object Preplay: SessionSourceType("PREPLAY")
    object ImaSession: SessionSourceType("IMASESSION")
    /**
     * Unlike the datasource SourceType, this keeps the name private and has no Unknown case.
     */
    class Custom(private val name: String): SessionSourceType(name) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Custom) return false

            return name == other.name
        }

        override fun hashCode(): Int {
            return name.hashCode()
        }

        override fun toString(): String = name
    }

    override fun toString(): String = value

    companion object
}
