package com.evtetec.media.player.mediasession

/**
 * Callback interface for playback events.
 */
interface PlaybackCallback {
    /**
     * Release and failure are separate callbacks, so a failure is not reported as a release.
     */
    fun onReleased()
    fun onFailed()
}
