/*
 * A functional interface that converts a T into an R through invoke.
 */
package com.evtetec.core

fun interface Converter<T, R> {
    operator fun invoke(input: T): R
}
