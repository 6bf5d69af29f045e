/*
 * Maps the session's stop, pause, play and seek commands onto whatever player getPlayer returns
 * and does nothing when it is null; seek positions are truncated to Int milliseconds.
 */
package com.evtetec.media.player.mediasession

import android.support.v4.media.session.MediaSessionCompat

abstract class SessionCallbackBase : MediaSessionCompat.Callback() {
    override fun onStop() {
        getPlayer()?.stop()
    }

    override fun onPause() {
        getPlayer()?.pause()
    }

    override fun onPlay() {
        getPlayer()?.start()
    }

    override fun onSeekTo(pos: Long) {
        getPlayer()?.seekToMillis(pos.toInt())
    }

    abstract fun getPlayer(): MediaSessionPlayer?

}
