/*
 * Declares the Dagger subcomponent that builds the compose player's graph from the five listed
 * modules and exposes its FeatureViewModel and PlayerAnalyticsTracker. Callers pass an
 * ExtendedPlayerDependencies instance through the builder, then call build().
 */
package com.evtetec.abcnews.extendedplayer.injection.compose

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker
import com.evtetec.abcnews.media.injection.MediaPlayerModule2
import com.evtetec.advertising.id.injection.AdvertisingIdModule
import dagger.Subcomponent

@Subcomponent(modules = [ExtendedPlayerDependencies::class, ExtendedPlayerModule::class, ExtendedPlayerComposeModule::class, MediaPlayerModule2::class, AdvertisingIdModule::class])
interface ExtendedPlayerComponent {

    val viewModelFactory: FeatureViewModel

    val interactionTracker: PlayerAnalyticsTracker

    @Subcomponent.Builder
    interface ExtendedPlayerComponentBuilder {
        fun build(): ExtendedPlayerComponent

        /**
         * Supplies the ExtendedPlayerDependencies module instance. That module is built with
         * constructor arguments, so Dagger cannot create it, and the generated build() throws if
         * this call is skipped.
         */
        fun withDependencies(dependencies: ExtendedPlayerDependencies): ExtendedPlayerComponentBuilder
    }
}
