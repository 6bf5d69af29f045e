/*
 * Holds the mute flag in an androidx ViewModel; it starts muted unless constructed otherwise.
 */
package com.evtetec.media.common.video

import androidx.lifecycle.ViewModel

class VideoPlayerFocusManagerViewModel(private var playMuted: Boolean = true) :
    ViewModel() {

    fun isPlayMuted() = playMuted

    fun setPlayMuted(playMuted: Boolean) {
        this.playMuted = playMuted
    }
}
