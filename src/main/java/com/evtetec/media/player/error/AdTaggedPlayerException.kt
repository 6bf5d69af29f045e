/*
 * Exception that carries an optional ad tag alongside its message and cause.
 */
package com.evtetec.media.player.error

class AdTaggedPlayerException(
    message: String,
    val adTag: String?,
    cause: Throwable?
) : Exception(message, cause)
