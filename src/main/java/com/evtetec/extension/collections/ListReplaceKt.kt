/*
 * Returns a new list with one existing position replaced, or null when the index is outside 0
 * until size.
 */
package com.evtetec.extension.collections

fun <T : Any> List<T>.replaceAt(atIndex: Int, newItem: T): List<T>? {
    if (atIndex !in 0 until size) {
        return null
    }

    return mapIndexed { index, oldItem -> if (index == atIndex) newItem else oldItem }
}
