package com.evtetec.media.player

import com.evtetec.media.player.common.event.PlayerState

/**
 * seekStarted runs first so its default captures the pre-seek position; both seek calls then get
 * the same target.
 */
private fun MediaPlayer.seekToPosition(position: Int) {
    seekStarted()
    seekToMillis(position)
    seekTo(position)
}

/**
 * Convenience function for converting seconds to millis (prior to seeking).
 */
private fun Int.secondsToMillis() = this * 1000

/**
 * Skip forward [skipAmountSeconds] seconds from the current position
 */
fun MediaPlayer.skipForward(skipAmountSeconds: Int) {
    // At 5000 ms, skipping 10 s targets 15000 ms.
    seekToPosition(currentPosition() + skipAmountSeconds.secondsToMillis())
}

/**
 * Skip backward [skipAmountSeconds] seconds from the current position
 */
fun MediaPlayer.skipBackward(skipAmountSeconds: Int) {
    val backward = currentPosition() - skipAmountSeconds.secondsToMillis()
    // Clamped at zero: at 3000 ms, skipping back 10 s seeks to 0, not -7000.
    seekToPosition(if (backward < 0) 0 else backward)
}

fun MediaPlayer.togglePlayPause() {
    if (playerState == PlayerState.ENDED) {
        replay()
    } else {
        start()
    }
}

/**
 * A null receiver or a player that is not playing does nothing.
 */
fun MediaPlayer?.pauseIfPlaying() {
    if (this?.isPlaying == true) {
        pause()
    }
}
