/*
 * Returns the element right after the first predicate match, or null.
 */
package com.evtetec.extension.collections

inline fun <T> List<T>.elementAfterFirstMatch(predicate: (T) -> Boolean): T? {
    var targetIndex: Int? = indexOfFirst(predicate) + 1

    // No match gives 0 and a match on the last element gives size, so both yield null.
    if (targetIndex !in 1 until size) {
        targetIndex = null
    }

    return targetIndex?.let(::get)
}
