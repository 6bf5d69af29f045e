package com.evtetec.media.player.creation.repository.service

import androidx.lifecycle.ViewModel

/** Holds the media player service and releases its player when cleared. */
class MediaPlayerViewModel(
    val mediaPlayerService: MediaPlayerHolder = MediaPlayerHolder()
) : ViewModel() {

    /**
     * Releases the held player so that it does not outlive this ViewModel.
     */
    override fun onCleared() {
        mediaPlayerService.clearPlayer()
    }
}
