/*
 * Child graph made from MediaSessionModule plus an AudioPlayerDependencies instance. That module
 * has a constructor argument, so the builder needs withDependencies before build(). It exposes one
 * object, the MediaPlayerLoader.
 */
package com.evtetec.abcnews.media.injection

import com.evtetec.media.player.mediasession.MediaPlayerLoader
import com.evtetec.media.player.mediasession.injection.MediaSessionModule
import dagger.Subcomponent

@Subcomponent(modules = [MediaSessionModule::class, AudioPlayerDependencies::class])
interface AudioPlayerSubcomponent {

    fun getMediaSessionController(): MediaPlayerLoader

    @Subcomponent.Builder
    interface Builder {

        fun withDependencies(dependencies: AudioPlayerDependencies): Builder

        fun build(): AudioPlayerSubcomponent
    }
}
