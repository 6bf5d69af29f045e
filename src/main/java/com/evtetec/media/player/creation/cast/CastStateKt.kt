/*
 * Cast is disallowed only when connected and the session explicitly disallows it.
 */
package com.evtetec.media.player.creation.cast

/**
 * A null receiver gives true, a disconnected state gives default, and a connected state with
 * isSessionAllowed null or true gives true.
 */
internal fun CastState?.isCastAllowed(`default`: Boolean = true): Boolean {
    this?.also {
        if (!it.isConnected()) {
            return `default`
        } else if (it.isSessionAllowed == false) {
            return false
        }
    }

    return true
}
