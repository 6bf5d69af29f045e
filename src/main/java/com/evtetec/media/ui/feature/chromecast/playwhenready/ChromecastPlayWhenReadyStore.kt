/*
 * Wraps another play-when-ready store. Writes go straight to the wrapped store; reads pass the
 * stored flag through the cast state's isCastAllowed before returning it.
 */
package com.evtetec.media.ui.feature.chromecast.playwhenready

import com.evtetec.media.player.creation.cast.CastState
import com.evtetec.media.player.creation.cast.isCastAllowed
import com.evtetec.media.ui.feature.core.playwhenready.PlayWhenReadyStore

class ChromecastPlayWhenReadyStore(
    private val playWhenReadyService: PlayWhenReadyStore,
    private val castConnectionService: CastState
): PlayWhenReadyStore {

    override fun setPlayWhenReady(videoId: String?, playWhenReady: Boolean) {
        playWhenReadyService.setPlayWhenReady(videoId, playWhenReady)
    }

    override fun get(videoId: String?): Boolean {
        // The wrapped store is read first, and callers get the Boolean that isCastAllowed returns,
        // not the raw stored value.
        return castConnectionService.isCastAllowed(playWhenReadyService.get(videoId))
    }

}
