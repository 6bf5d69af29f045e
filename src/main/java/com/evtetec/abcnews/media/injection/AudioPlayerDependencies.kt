package com.evtetec.abcnews.media.injection

import com.evtetec.media.player.creation.repository.MediaPlayerFactory

/**
 * Holds the player factory handed to AudioPlayerSubcomponent.Builder.
 */
class AudioPlayerDependencies(
    private val mediaPlayerFactory: MediaPlayerFactory
)
