/*
 * Walks the cause chain and returns the first MediaException found, or null.
 */
package com.evtetec.media.common.error

tailrec fun Throwable.asMediaException(): MediaException? = when (this) {
    is MediaException -> this
    else -> this.cause?.asMediaException()
}
