/*
 * Pairs of string resource ids for the toggled player controls, one for each state: muted and
 * unmuted, captions on and off, play and pause, bookmark add and remove.
 */
package com.evtetec.media.controls

import com.evtetec.abcnews.R

/**
 * String resources the player controls use for their content descriptions.
 */
object ActivityModule {
    val mutedDescription: Int = R.string.player_control_muted
    val unmutedDescription: Int = R.string.player_control_unmuted
    val captionsOnDescription: Int = R.string.player_control_captions_on
    val captionsOffDescription: Int = R.string.player_control_captions_off
    val playDescription: Int = R.string.player_control_play
    val pauseDescription: Int = R.string.player_control_pause
    val TOKEN_BOOKMARK_ADD: Int = R.string.player_control_bookmark_add
    val TOKEN_BOOKMARK_REMOVE: Int = R.string.player_control_bookmark_remove
}
