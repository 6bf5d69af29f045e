package com.evtetec.media.player.thumbnail

import com.evtetec.media.player.MediaPlayer

/**
 * PlayerThumbnailListener passes positions to seekToMillis, so there they are milliseconds.
 */
interface ThumbnailListener {
    /**
     * Attaches the player that position changes are forwarded to.
     */
    fun attachPlayer(player: MediaPlayer)

    /**
     * Called with each new position.
     */
    fun onPositionChanged(position: Int)

    /**
     * Releases this listener.
     */
    fun release()
}
