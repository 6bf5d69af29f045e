/*
 * Declares a component that yields one FeatureViewModel, built after the caller sets a player id
 * and PlayerDependencies on its Builder.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player

import com.evtetec.abcnews.media.composeplayer.injection.PlayerDependencies
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel

interface PlayerViewModelComponent {

    fun getViewModel(): FeatureViewModel

    interface Builder {
        fun setPlayerId(playerId: String): Builder

        fun setDependencies(dependencies: PlayerDependencies): Builder

        fun build(): PlayerViewModelComponent
    }
}
