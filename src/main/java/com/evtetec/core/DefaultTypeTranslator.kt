package com.evtetec.core

/**
 * Pairs two converters, one for each direction. Equality and hashing use only to and from.
 */
class DefaultTypeTranslator<T, R> constructor(
        val to: Converter<T, R>,
        val from: Converter<R, T>
) {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DefaultTypeTranslator<*, *>) return false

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
        return "DefaultTypeTranslator(" +
                "to=$to, " +
                "from=$from" +
                ")"
    }

}
