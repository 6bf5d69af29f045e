/*
 * Dagger subcomponent that builds one player's feature view model from the listed modules. The
 * player id is bound as an instance, and PlayerDependencies is supplied as a module instance.
 */
package com.evtetec.abcnews.media.composeplayer.injection

import com.evtetec.abcnews.media.injection.MediaPlayerModule2
import com.evtetec.advertising.id.injection.AdvertisingIdModule
import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import dagger.BindsInstance
import dagger.Subcomponent

@Subcomponent(modules = [PlayerDependencies::class, PlayerModule::class, ComposePlayerModule::class, MediaPlayerModule2::class, AdvertisingIdModule::class])
interface PlayerComponent {
    /**
     * Returns the view model stored under the player id in the player owner's store (see
     * providePlayerViewModel).
     */
    fun getPlayerViewModel(): FeatureViewModel

    @Subcomponent.Builder
    interface Builder {
        @BindsInstance
        fun setPlayerId(playerId: String): Builder
        /**
         * Must be called before build, because PlayerDependencies takes constructor arguments that
         * Dagger cannot supply itself.
         */
        fun setDependencies(dependencies: PlayerDependencies): Builder
        fun build(): PlayerComponent
    }
}
