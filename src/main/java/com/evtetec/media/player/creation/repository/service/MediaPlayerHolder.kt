package com.evtetec.media.player.creation.repository.service

import com.evtetec.media.player.MediaPlayer

class MediaPlayerHolder {

    private var currentPlayer: MediaPlayer? = null

    /** Assigning a new player stops and releases the previous one. */
    var player: MediaPlayer?
        get() = currentPlayer
        set(value) {
            replacePlayer(value)
        }

    /**
     * Releases the old player before storing the new one, so assigning the same instance again
     * releases it but keeps it stored.
     */
    private fun replacePlayer(mediaPlayer: MediaPlayer?) {
        PlayerReleaser.release(currentPlayer)
        currentPlayer = mediaPlayer
    }

    fun clearPlayer() {
        replacePlayer(null)
    }
}
