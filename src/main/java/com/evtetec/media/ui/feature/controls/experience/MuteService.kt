package com.evtetec.media.ui.feature.controls.experience

import io.reactivex.Observable

/**
 * MuteFeatureViewModel reads this for its initial state and calls setMute only when the value
 * changes.
 */
interface MuteService {

    /**
     * Provides the last known mute state
     */
    fun isMute(): Boolean

    /**
     * Provides a way to mute or unmute the experience
     */
    fun setMute(isMute: Boolean)

    /**
     * Provides a way for callers to observe future mute state changes
     */
    fun observeMute(): Observable<Boolean>
}
