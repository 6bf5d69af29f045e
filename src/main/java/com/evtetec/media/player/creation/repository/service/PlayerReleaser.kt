package com.evtetec.media.player.creation.repository.service

import com.evtetec.media.player.MediaPlayer

object PlayerReleaser {
    /** Stops and releases the player and detaches its surface, view and ad obstructions. */
    @JvmStatic
    fun release(mediaPlayer: MediaPlayer?) {
        // Null is a no-op. Stop comes before release, and then the surface, view and obstructions
        // are detached.
        mediaPlayer?.let {
            it.stop()
            it.release()
            it.setSurfaceHolder(null)
            it.setView(null)
            it.adsManager?.addObstructions(null)
        }
    }
}
