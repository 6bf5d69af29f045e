/*
 * Immutable wrapper over a list; drop and plus return new instances and leave the original
 * untouched.
 */
package com.evtetec.collections

class ElementList<T>(private val elements: List<T>) {
    fun size() = elements.size
    /**
     * Throws NoSuchElementException on an empty list.
     */
    fun last() = elements.last()

    fun drop(n: Int = 1): ElementList<T> {
        return ElementList(elements.drop(n))
    }

    operator fun plus(element: T): ElementList<T> {
        return ElementList(elements + element)
    }

    override fun toString(): String {
        return super.toString() + "elements = " + elements
    }
}
