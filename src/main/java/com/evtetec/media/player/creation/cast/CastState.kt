package com.evtetec.media.player.creation.cast

import io.reactivex.s

/**
 * Nullable flags can be unknown; isCastAllowed only denies on an explicit false.
 */
interface CastState {
    val sessionId: String?
    val isSessionAllowed: Boolean?

    val deviceName: String?
    fun observeConnection(): s<Boolean>

    fun isConnected(): Boolean

    val isCastAvailable: Boolean?
}
