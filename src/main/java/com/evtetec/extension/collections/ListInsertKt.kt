/*
 * Returns a new list with the item inserted, or null when the index is outside 0..size, where size
 * appends.
 */
package com.evtetec.extension.collections

fun <T : Any> List<T>.insertAt(atIndex: Int, newItem: T): List<T>? {
    if (atIndex !in 0..size) {
        return null
    }

    val mut = this.toMutableList()
    mut.add(atIndex, newItem)

    return mut
}
