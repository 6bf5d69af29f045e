package com.evtetec.abcnews.media.injection

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.telx.TelxProcessor
import dagger.Subcomponent

/**
 * Exposes the player graph's entry points. The builder receives MediaPlayerDependencies through
 * withDependencies before build().
 */
@Subcomponent(modules = [MediaPlayerDependencies::class])
interface PlayerComponent {
    val mediaPlayerBuilderContext: MediaPlayerManager
    val analyticsTracker: CourierRepository
    val sessions: Set<TelxProcessor>
    val playerRepository: MediaPlayerFactory

    @Subcomponent.Builder
    interface PlayerComponentBuilder {
        fun withDependencies(dependencies: MediaPlayerDependencies): PlayerComponentBuilder
        fun build(): PlayerComponent
    }
}
