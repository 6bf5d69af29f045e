package com.evtetec.media.player.audio

/**
 * These types define the ways in which audio focus was either gained or lost in the event of
 * incidents such as a phone call, or some other application requesting audio focus.
 */
enum class AudioFocusType {
    AUDIO_FOCUS_GAIN,
    AUDIO_FOCUS_LOSS,

    /**
     * Direct mappings from the framework of the audio focus state.
     */
    AUDIO_FOCUS_LOSS_TRANSIENT,
    /**
     * CAN_DUCK allows playback to continue at reduced volume instead of pausing.
     */
    AUDIO_FOCUS_LOSS_TRANSIENT_CAN_DUCK,
}
