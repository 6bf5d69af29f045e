/*
 * Pairs a click beacon type with its value; equality, hashing and printing use those two fields
 * only.
 */
package com.evtetec.media.player.ads

class ClickBeacon(
    private val type: String? = null,
    private val value: String? = null
) {
    override fun equals(other: Any?): Boolean {
        when {
            this === other -> return true
            other !is ClickBeacon -> return false
            else -> {
                val other1 = other as ClickBeacon
                when {
                    type != other1.type -> return false
                    value != other1.value -> return false
                }
            }
        }

        return true
    }

    override fun hashCode(): Int {
        // A null field hashes as 0, so two null fields give 0 * 31 + 0 = 0.
        var result: Int = type?.hashCode() ?: 0
        result = result * 31 + (value?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ClickBeacon(type=$type, value=$value)"
    }
}
