package com.evtetec.media.common.video

import androidx.lifecycle.ViewModel

/**
 * Holds the play-muted state for [VideoPlayerFocusManager2].
 */
class VideoPlayerFocusViewModel(
    var playMuted: Boolean = true
) : ViewModel()
