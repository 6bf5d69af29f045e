/*
 * Session callback bound for good to the one player it was given.
 */
package com.evtetec.media.player.mediasession

open class PlayerSessionCallback(private val mediaPlayer: MediaSessionPlayer) : SessionCallbackBase() {
    override fun getPlayer() = mediaPlayer
}
