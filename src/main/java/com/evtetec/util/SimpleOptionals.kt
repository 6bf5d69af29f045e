package com.evtetec.util

/**
 * The type is widened to T? so that null can be stored. Every call returns a fresh wrapper holding
 * null.
 */
fun <T> empty(): SimpleOptional<T?> = SimpleOptional(null as T?)

fun <T> T.of(): SimpleOptional<T> = SimpleOptional(this)
