/*
 * Lists the roles a track can have; Track reads CAPTION, TRANSCRIBES_DIALOG and DESCRIBES_VIDEO
 * when labelling tracks.
 */
package com.evtetec.media.player.common.model

enum class TrackRole {
    MAIN,
    ALTERNATE,
    SUPPLEMENTARY,
    COMMENTARY,
    DUB,
    EMERGENCY,
    CAPTION,
    SUBTITLE,
    SIGN,
    DESCRIBES_VIDEO,
    DESCRIBES_MUSIC_AND_SOUND,
    ENHANCED_DIALOG_INTELLIGIBILITY,
    TRANSCRIBES_DIALOG,
    EASY_TO_READ,
    TRICK_PLAY
}
