/*
 * Holds an owner string and a raw byte payload, and overrides equality so that two instances with
 * equal bytes match.
 */
package com.evtetec.media.walkman.model

data class PrivFrameInfo(val owner: String, val data: ByteArray) {

    // Arrays are compared by content, not by reference.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PrivFrameInfo

        if (owner != other.owner) return false
        if (!data.contentEquals(other.data)) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the owner and content hashes with 31, so that instances equal under equals also
        // hash alike.
        return owner.hashCode() * 31 + data.contentHashCode()
    }
}
