/*
 * Dagger module that holds the MediaPlayerFactory which AudioPlayerModule passes into the audio
 * player subcomponent.
 */
package com.evtetec.abcnews.media.injection

import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import dagger.Module

@Module
class AudioPlayerDependencies(
    private val mediaPlayerFactory: MediaPlayerFactory
)
