/*
 * Returns a copy without the element at that index, or null when the index is outside 0 until
 * size.
 */
package com.evtetec.extension.collections

fun <T> List<T>.removeAt(atIndex: Int): List<T>? {
    if (atIndex !in 0 until size) {
        return null
    }

    val mut = this.toMutableList()
    mut.removeAt(atIndex)

    return mut
}
