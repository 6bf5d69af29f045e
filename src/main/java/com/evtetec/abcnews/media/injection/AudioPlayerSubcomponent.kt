package com.evtetec.abcnews.media.injection

import com.evtetec.media.player.mediasession.MediaPlayerLoader

interface AudioPlayerSubcomponent {

    fun getMediaSessionController(): MediaPlayerLoader

    /**
     * withDependencies returns the builder, so it can be chained before build.
     */
    interface Builder {

        fun withDependencies(dependencies: AudioPlayerDependencies): Builder

        fun build(): AudioPlayerSubcomponent
    }
}
