/*
 * Builds MediaException values with the unexpected-error code and fixed "MP" and "BMP" tags, and
 * converts any Throwable into one, passing a MediaException through unchanged.
 */
package com.evtetec.media.player.base.error

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException

fun createError(
    message: String?,
    cause: Throwable? = null,
    errorCode: String = "000"
): MediaException =
    MediaException(
        MediaErrorCode.UNEXPECTED_ERROR,
        "MP",
        "BMP",
        errorCode,
        message,
        cause
    )

fun Throwable.toMediaError() = when (this) {
    is MediaException -> this
    else -> createError(message, this)
}
