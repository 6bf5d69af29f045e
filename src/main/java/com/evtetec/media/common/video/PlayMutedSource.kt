package com.evtetec.media.common.video

import io.reactivex.Observable

/**
 * Gives the mute flag both as a stream and as a synchronous read.
 */
interface PlayMutedSource {

    /**
     * Return an Observable that emits a Bool indicating if playback should be muted or not.
     */
    fun observePlayMuted(): Observable<Boolean>
    /**
     * Synchronous check for if playback should be muted or not
     */
    fun isPlayMuted(): Boolean
}
