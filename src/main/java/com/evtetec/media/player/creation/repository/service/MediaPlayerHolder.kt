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
     * Releases the old player before storing the new one; assigning the same instance again
     * leaves it stored and unreleased.
     */
    private fun replacePlayer(mediaPlayer: MediaPlayer?) {
        if (currentPlayer !== mediaPlayer) PlayerReleaser.release(currentPlayer)
        currentPlayer = mediaPlayer
    }

    fun clearPlayer() {
        replacePlayer(null)
    }
}
