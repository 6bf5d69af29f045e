/*
 * Converts failures from the Shield service into MediaExceptions with a reason and an error code
 * string. Offline failures get a fixed network code. Otherwise a recognized ShieldError message
 * decides, then the HTTP status, then a generic fallback.
 */
package com.evtetec.media.playbacksession.shield.error

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import retrofit2.HttpException

internal fun createError(
    reason: MediaErrorCode,
    message: String?,
    errorCode: String,
    cause: Throwable?
): MediaException = MediaException(
    reason = reason,
    component = "PS",
    feature = "SHD",
    errorCode = errorCode,
    message = message,
    cause = cause
)

internal fun Throwable.toMediaError(internetConnected: Boolean): MediaException {
    if (!internetConnected) {
        return createError(
            reason = MediaErrorCode.NETWORK_CONNECTION,
            message = message,
            errorCode = "001",
            cause = this
        )
    }

    // ShieldError.fromMessage is tried first and wins over the HTTP status; the status is only
    // consulted when it returns null.
    val (reason, code) = ShieldError.fromMessage(message)
        ?.let { it.reason to it.code }
        ?: (this as? HttpException)?.code().let { code ->
            val reason = when (code) {
                // let runs even when the cause is not an HttpException, with code null, which
                // yields UNEXPECTED_ERROR and "000"; an HTTP 403 yields NOT_ENTITLED and "403".
                403 -> MediaErrorCode.NOT_ENTITLED
                401 -> MediaErrorCode.AUTHENTICATION_REQUIRED
                404 -> MediaErrorCode.INVALID_MEDIA
                else -> MediaErrorCode.UNEXPECTED_ERROR
            }
            // The HTTP status itself becomes the error code, so a 500 maps to UNEXPECTED_ERROR
            // with code "500".
            reason to (code?.toString() ?: "000")
        }

    return createError(
        reason = reason,
        message = message,
        errorCode = code,
        cause = this
    )
}
