/*
 * Lists the kinds of media a player can report, with NONE for no media.
 */
package com.evtetec.media.player.base.model

enum class MediaType {
    NONE, VIDEO, AUDIO
}
