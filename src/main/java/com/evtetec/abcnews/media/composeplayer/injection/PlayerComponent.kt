package com.evtetec.abcnews.media.composeplayer.injection

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel

interface PlayerComponent {
    fun getPlayerViewModel(): FeatureViewModel

    /**
     * Each setter returns the builder, so the calls chain before build().
     */
    interface Builder {
        fun setPlayerId(playerId: String): Builder
        fun setDependencies(dependencies: PlayerDependencies): Builder
        fun build(): PlayerComponent
    }
}
