/*
 * Models where a media source comes from as a closed set of named singletons plus a free-form
 * Custom case, and toString gives each case's text. parse turns raw text into one of these cases.
 * The singletons compare by identity, while Custom compares and hashes by its name.
 */
package com.evtetec.media.datasource.model

sealed class SourceType(private val value: String) {
    object Shield: SourceType("SHIELD")
    object Entitlement: SourceType("ENTITLEMENT")
    object Dss: SourceType("DSS")
    object None: SourceType("NONE")
    object Preplay: SourceType("PREPLAY")
    object ImaSession: SourceType("IMASESSION")
    /**
     * parse returns Unknown only for null or empty input, because no branch of its match compares
     * against this text.
     */
    object Unknown: SourceType("Unknown")
    class Custom(val name: String): SourceType(name) {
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

    companion object {
        // Underscores are ignored and matching is case-insensitive; unmatched non-empty values become Custom.
        fun parse(value: String?): SourceType =
            when (value?.replace("_", "")?.uppercase()) {
                Shield.toString() -> Shield
                Entitlement.toString() -> Entitlement
                Dss.toString() -> Dss
                None.toString() -> None
                Preplay.toString() -> Preplay
                ImaSession.toString() -> ImaSession
                else -> if (value.isNullOrEmpty()) Unknown else Custom(value)
            }
    }
}
