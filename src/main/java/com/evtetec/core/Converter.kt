package com.evtetec.core

/**
 * The operator invoke lets an instance be called like a function: converter(input).
 */
interface Converter<T, R> {
    operator fun invoke(input: T): R
}
