package com.evtetec.abcnews.extendedplayer.injection.compose

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker

/**
 * Exposes the view model factory and the interaction tracker built from
 * ExtendedPlayerDependencies.
 */
interface ExtendedPlayerComponent {

    val viewModelFactory: FeatureViewModel

    val interactionTracker: PlayerAnalyticsTracker

    interface ExtendedPlayerComponentBuilder {
        fun build(): ExtendedPlayerComponent

        fun withDependencies(dependencies: ExtendedPlayerDependencies): ExtendedPlayerComponentBuilder
    }
}
