/*
 * Wraps a string key in an inline class and keeps the key private.
 */
package com.evtetec.fastcast.common

@JvmInline
value class Topic(private val key: String)
