/*
 * Factories for SimpleOptional: empty wraps a null cast to T, while of wraps the given value.
 */
package com.evtetec.util

object SimpleOptionals {
    @Suppress("UNCHECKED_CAST")
    fun <T> empty(): SimpleOptional<T> = SimpleOptional(null as T)

    fun <T> of(value: T): SimpleOptional<T> = SimpleOptional(value)
}
