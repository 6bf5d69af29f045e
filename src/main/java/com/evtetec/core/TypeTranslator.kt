package com.evtetec.core

/**
 * Pairs two converters, one for each direction. Equality and hashing use only to and from.
 */
class TypeTranslator<T, R> constructor(
        val to: Converter<T, R>,
        val from: Converter<R, T>
) {

    /** Turns an R back into a T through [from]. */
    fun convert(input: R): T = from(input)

    /** Turns a T into an R through [to]. */
    fun revert(input: T): R = to(input)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TypeTranslator<*, *>) return false

        if (to != other.to) return false
        if (from != other.from) return false

        return true
    }

    override fun hashCode(): Int {
        var result = to.hashCode()
        result = 31 * result + from.hashCode()
        return result
    }

    override fun toString(): String {
        return "TypeTranslator(" +
                "to=$to, " +
                "from=$from" +
                ")"
    }

}
