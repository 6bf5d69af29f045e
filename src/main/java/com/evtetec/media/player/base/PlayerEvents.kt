package com.evtetec.media.player.base

import com.evtetec.media.player.base.model.PlayerUpdate
import io.reactivex.Observable

/**
 * The base interface for a player event binder contract, exposing events of type
 * [PlayerEvent] as a single [Observable]
 */
interface PlayerEvents {
    /**
     * Consumers subscribe here to receive every PlayerEvent through one stream.
     */
    fun events(): Observable<PlayerUpdate>
}
