package com.evtetec.abcnews.fullscreenplayer.injection.media

import com.evtetec.media.ui.buildingblocks.viewmodel.FeatureViewModel
import dagger.Subcomponent
import com.evtetec.abcnews.media.injection.MediaPlayerModule2
import com.evtetec.advertising.id.injection.AdvertisingIdModule

@Subcomponent(modules = [MediaDependencies::class, MediaViewModelModule::class, UiFeatureModule::class, MediaPlayerModule2::class, AdvertisingIdModule::class])
interface MediaComponent {
    /**
     * The [FeatureViewModel] built by this object graph and its dependencies
     */
    val viewModel: FeatureViewModel

    @Subcomponent.Builder
    interface Builder {
        /**
         * Sets the dependencies of this graph
         *
         * @param dependencies the resolved dependencies to inject into this graph
         */
        fun withDependencies(dependencies: MediaDependencies): Builder

        /**
         * Build the component and inject it with the given dependencies
         *
         * @return a new [MediaComponent]
         */
        fun build(): MediaComponent
    }
}
