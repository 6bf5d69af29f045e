package com.evtetec.media.playbacksession.shield.error

import com.evtetec.media.common.error.MediaErrorCode

/**
 * Errors that Shield reports by message: the message is the title of the matching
 * [MediaErrorCode] (for example "notEntitled"), and the error code is that reason's number.
 */
internal enum class ShieldError(val reason: MediaErrorCode) {
    AUTHENTICATION_REQUIRED(MediaErrorCode.AUTHENTICATION_REQUIRED),
    NOT_ENTITLED(MediaErrorCode.NOT_ENTITLED),
    CONCURRENCY_LIMIT_REACHED(MediaErrorCode.CONCURRENCY_LIMIT_REACHED),
    PARENTAL_RESTRICTIONS(MediaErrorCode.PARENTAL_RESTRICTIONS),
    GEOLOCATION_NOT_ALLOWED(MediaErrorCode.GEOLOCATION_NOT_ALLOWED),
    MEDIA_UNAVAILABLE(MediaErrorCode.MEDIA_UNAVAILABLE);

    val code: String
        get() = reason.code.toString()

    companion object {
        fun fromMessage(message: String?): ShieldError? = entries.firstOrNull { it.reason.title == message }
    }
}
