/*
 * Carries the objects a parent graph hands into the fullscreen audio component. Each property's
 * getter is annotated as a provider, so the component receives these exact instances. Only the
 * courier is qualified, as AUDIO_PARENT_COURIER, which AudioPlayerModule then wraps.
 */
package com.evtetec.media.audio.fullscreen.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.model.media.MediaRepository
import com.evtetec.mvi.viewmodel.MviTracker
import dagger.Module
import dagger.Provides
import javax.inject.Named

@Module
class FullscreenDependencies(
    @get:Provides @get:Named(AUDIO_PARENT_COURIER) val courier: EventChainNode,
    @get:Provides val breadCrumber: MviTracker,
    @get:Provides val mediaPlayerRepository: PlayerRepository,
    @get:Provides val mediaRepository: MediaRepository,
    @get:Provides val mediaProgressService: ProgressSource,
    @get:Provides val mediaPlayerBuilderContext: MediaPlayerManager
)
