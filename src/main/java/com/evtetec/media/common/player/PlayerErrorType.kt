/*
 * Coarse player error categories that toPlayerFailure derives from a MediaException's reason.
 */
package com.evtetec.media.common.player

enum class PlayerErrorType {
    UNKNOWN, CONNECTION, AUTHORIZATION
}
