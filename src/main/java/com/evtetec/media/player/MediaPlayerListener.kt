package com.evtetec.media.player

/**
 * Listener that can be notified when the MediaPlayer is ready for playback.
 */
interface MediaPlayerListener {

    /**
     * Called once the underlying MediaPlayer is prepared and ready for playback
     */
    fun onPlayerReady(mediaPlayer: MediaPlayer): Unit
}
