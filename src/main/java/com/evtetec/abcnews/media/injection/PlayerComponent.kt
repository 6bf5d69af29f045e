/*
 * Dagger subcomponent that assembles the player graph from MediaPlayerDependencies,
 * MediaPlayerModule2 and AdvertisingIdModule. Callers pass a MediaPlayerDependencies through the
 * builder and call build before reading any accessor.
 */
package com.evtetec.abcnews.media.injection

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager
import com.evtetec.media.player.creation.repository.MediaPlayerFactory
import com.evtetec.media.player.telx.analytics.CourierRepository
import com.evtetec.telx.TelxProcessor
import com.evtetec.advertising.id.injection.AdvertisingIdModule
import dagger.Subcomponent
import javax.inject.Named

@Subcomponent(modules = [MediaPlayerDependencies::class, MediaPlayerModule2::class, AdvertisingIdModule::class])
interface PlayerComponent {
    val mediaPlayerBuilderContext: MediaPlayerManager
    val analyticsTracker: CourierRepository
    val sessions: Set<TelxProcessor>
    @get:Named(PLAYER_REPOSITORY)
    val playerRepository: MediaPlayerFactory

    @Subcomponent.Builder
    interface PlayerComponentBuilder {
        fun withDependencies(dependencies: MediaPlayerDependencies): PlayerComponentBuilder
        fun build(): PlayerComponent
    }
}
