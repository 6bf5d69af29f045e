/*
 * Receives events of type T, and through in-variance also their subtypes.
 */
package com.evtetec.fastcast.common

interface EventSink<in T> {
    fun send(event: T)
}
