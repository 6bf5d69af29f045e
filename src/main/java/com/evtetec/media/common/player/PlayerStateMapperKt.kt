/*
 * Converts any throwable into a PlayerFailure by finding a MediaException in its cause chain and
 * mapping its reason to a PlayerErrorType.
 */
package com.evtetec.media.common.player

import com.evtetec.media.common.error.MediaErrorCode
import com.evtetec.media.common.error.asMediaException

/**
 * Map an Exception to PlayerFailure used by the player
 */
fun Throwable.toPlayerFailure(): PlayerFailure {
    // NOT_ENTITLED maps to AUTHORIZATION, NETWORK_CONNECTION maps to CONNECTION, and every other
    // reason maps to UNKNOWN. The instrumentation code becomes the failure code.
    asMediaException()?.let { mediaException ->
        val playerErrorType =
                when (mediaException.reason) {
                    MediaErrorCode.NOT_ENTITLED -> PlayerErrorType.AUTHORIZATION
                    MediaErrorCode.NETWORK_CONNECTION -> PlayerErrorType.CONNECTION
                    else -> PlayerErrorType.UNKNOWN
                }

        return PlayerFailure(playerErrorType, mediaException.instrumentationCode)
    }

    // When the chain has no MediaException, the result is UNKNOWN with an empty code.
    return PlayerFailure(PlayerErrorType.UNKNOWN, "")
}
