/*
 * Sealed set of player states. Prepared, Active and PlaybackEnded carry the MediaPlayer
 * (PlaybackEnded's may be null), and Error carries a category plus a code string.
 */
package com.evtetec.media.common.player

import com.evtetec.media.player.MediaPlayer

sealed class PlayerState {
    object Idle : PlayerState()

    data class Prepared(val playWhenReady: Boolean, val mediaPlayer: MediaPlayer) : PlayerState()

    data class Active(val mediaPlayer: MediaPlayer) : PlayerState()

    data class PlaybackEnded(val mediaPlayer: MediaPlayer?) : PlayerState()

    data class Error(val playerErrorType: PlayerErrorType, val code: String) : PlayerState()

    object Stopped : PlayerState()
}
