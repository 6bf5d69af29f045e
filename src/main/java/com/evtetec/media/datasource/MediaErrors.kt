/*
 * Turns any Throwable into a MediaException: existing ones pass through unchanged, others become
 * INVALID_MEDIA with component MI, code 000, blank feature, the original message and cause.
 */
package com.evtetec.media.datasource

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException

internal fun toMediaError(e: Throwable): MediaException {
    return e.toMediaException()
}

private fun Throwable.toMediaException(): MediaException {
    return when (this) {
        is MediaException -> this
        else -> MediaException(
            reason = MediaErrorCode.INVALID_MEDIA,
            component = "MI",
            feature = "",
            errorCode = "000",
            message = message,
            cause = this
        )
    }
}
