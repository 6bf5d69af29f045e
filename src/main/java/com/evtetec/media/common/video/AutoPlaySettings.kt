package com.evtetec.media.common.video

import io.reactivex.Observable

/**
 * VideoPlayerFocusManager treats a null AutoPlaySettings as autoplay enabled, except when a new
 * player takes focus.
 */
interface AutoPlaySettings {

    /**
     * Return an Observable that emits a Bool indicating if autoplay is enabled or not.
     */
    fun observeAutoPlayEnabled(): Observable<Boolean>
    /**
     * Synchronous check for if auto play is enabled or not
     */
    fun isAutoPlayEnabled() : Boolean

    /**
     * Emits each time a change in the auto play state occurs
     */
    fun observeAutoPlayChanges(): Observable<Boolean>
}
