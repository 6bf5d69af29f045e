package com.evtetec.media.player.audio

/**
 * When requesting audio focus from the OS, we should only do it based on certain criteria. These
 * foreseen cases and Value definitions are defined here.
 */
enum class AudioFocusPolicy {
    /**
     * Audio focus will be requested regardless of player state.
     */
    AUDIO_FOCUS_ALWAYS,

    /**
     * Audio focus will be requested only if the player is not muted.
     */
    AUDIO_FOCUS_ONLY_WHEN_NOT_MUTED
}
