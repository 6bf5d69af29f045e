package com.evtetec.media.player.creation.cast

import io.reactivex.Observable

/**
 * Nullable flags can be unknown; isCastAllowed only denies on an explicit false.
 */
interface CastState {
    val sessionId: String?
    val isSessionAllowed: Boolean?

    val deviceName: String?

    /**
     * The id of the media loaded on the receiver, which is the id the app cast it under.
     */
    val contentId: String?
    fun observeConnection(): Observable<Boolean>

    fun isConnected(): Boolean

    val isCastAvailable: Boolean?
}
