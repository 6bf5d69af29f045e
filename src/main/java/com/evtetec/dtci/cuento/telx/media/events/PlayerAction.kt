/*
 * Lists the player controls a user can trigger; PlayerInteractionEvent carries exactly one of
 * these values as its type.
 */
package com.evtetec.dtci.cuento.telx.media.events

enum class PlayerAction {
    PLAY,
    PAUSE,
    REWIND,
    FAST_FORWARD,
    MAXIMIZE,
    MINIMIZE,
    CLOSED_CAPTION_ON,
    CLOSED_CAPTION_OFF,
    SEEK,
    REPLAY,
    RETRY,
    EXIT,
    NEXT,
    PREVIOUS,
    BOOKMARK,
    SHARE,
    PIP,
    LEARN_MORE,
    MUTE,
    UNMUTE,
    CAST,
    OVERFLOW
}
