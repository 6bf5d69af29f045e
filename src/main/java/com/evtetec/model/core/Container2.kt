/*
 * Holds an id and an optional type with value semantics: two instances are equal only when both
 * fields match, and a null type contributes 0 to the hash.
 */
package com.evtetec.model.core

class Container2(private val id: String, private val type: String?) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Container2) return false

        if (id != other.id) return false
        if (type != other.type) return false

        return true
    }

    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (type?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Container(id=$id, type=$type)"
    }
}
