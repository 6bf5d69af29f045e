/*
 * Builds MediaExceptions tagged component MI and feature CFA, and maps CFA request failures onto
 * them, checking connectivity loss first and HTTP status codes second.
 */
package com.evtetec.media.datasource.cfa.error

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.MediaException
import retrofit2.HttpException

internal fun createError(
    reason: MediaErrorCode,
    message: String? = null,
    errorCode: String = "000",
    cause: Throwable? = null
): MediaException {
    return MediaException(
        reason = reason,
        component = "MI",
        feature = "CFA",
        errorCode = errorCode,
        message = message,
        cause = cause
    )
}

internal fun Throwable.fromThrowable(internetConnected: Boolean): MediaException {
    // Offline takes precedence, so even an HTTP error becomes NETWORK_CONNECTION with code 001.
    if (!internetConnected) return createError(
        MediaErrorCode.NETWORK_CONNECTION,
            message,
        "001",
        this
)

    val httpCode = (this as? HttpException)?.code()
    val reason = when (httpCode) {
        403 -> MediaErrorCode.NOT_ENTITLED
        401 -> MediaErrorCode.AUTHENTICATION_REQUIRED
        404 -> MediaErrorCode.INVALID_MEDIA
        else -> MediaErrorCode.UNEXPECTED_ERROR
    }
    // Example: an HttpException with 401 gives AUTHENTICATION_REQUIRED and code 401; a non-HTTP
    // throwable gives UNEXPECTED_ERROR and 000.
    return createError(reason, message, httpCode?.toString() ?: "000", this)
}
