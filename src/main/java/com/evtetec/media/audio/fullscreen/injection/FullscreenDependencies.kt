package com.evtetec.media.audio.fullscreen.injection

import com.evtetec.courier.EventChainNode
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.media.common.progress.ProgressSource
import com.evtetec.media.player.creation.repository.PlayerRepository
import com.evtetec.model.media.MediaRepository
import com.evtetec.mvi.viewmodel.MviTracker

/**
 * Holds the outside services the audio component needs, handed in once through
 * FullscreenComponent.Builder.withDependencies.
 */
class FullscreenDependencies(
    val courier: EventChainNode,
    val breadCrumber: MviTracker,
    val mediaPlayerRepository: PlayerRepository,
    val mediaRepository: MediaRepository,
    val mediaProgressService: ProgressSource,
    val mediaPlayerBuilderContext: MediaPlayerManager
)
