/*
 * Supplies Dagger bindings for the Compose component feed, built on the hosting
 * ComponentFeedFragment. The focus-manager ViewModel is stored in that fragment, and
 * VideoPlayerFocusManager is assembled from it, the volume-key stream and the autoplay controller.
 * The two unannotated functions only hand back objects already held by ComposeComponents.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.media.common.video.VideoPlayerFocusManager
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.cards.compose.CardActionDispatcher
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class CommonComposeComponentFeedDependenciesModule {
    @Provides
    fun provideScrollStateProvider() = DefaultLazyContainerScrollStateProvider()

    @Provides
    fun provideVideoFocusManagerCompose(
        autoPlaySettingsRepository: VideoAutoPlayController,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel,
        volumeKeyPressed: Observable<VolumeKeyPressed>
    ): VideoPlayerFocusManager {
        // A new manager is made on each request, but the ViewModel it wraps is shared through the
        // fragment.
        return VideoPlayerFocusManager(
            volumeKeyPressed,
            autoPlaySettingsRepository,
            videoPlayerFocusMangerViewModel
        )
    }

    @Provides
    fun provideVideoPlayerFocusMangerComposeViewModel(fragment: ComponentFeedFragment): VideoPlayerFocusManagerViewModel {
        // Scoped to the fragment's ViewModel store, so repeated calls return the same instance for
        // that fragment, and the factory lambda runs only when none is stored yet.
        return ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder()
                .addProvider(
                    VideoPlayerFocusManagerViewModel::class.java,
                    { VideoPlayerFocusManagerViewModel() }
                )
                .build()
        ).get(VideoPlayerFocusManagerViewModel::class.java)
    }

    /**
     * Taken from the subcomponent so the feed uses the subcomponent's handler rather than a new
     * one. Not a binding: the feed's ComposeComponents (ComponentComposeModule) binds the handler
     * and the helper itself, so a second binding here would clash with it.
     */
    fun provideActionHandler(componentComposeSubcomponent: ComposeComponents): CardActionDispatcher {
        return componentComposeSubcomponent.componentActionHandler
    }

    fun provideComponentComposeHelper(componentComposeSubcomponent: ComposeComponents): ComponentToComposeRender {
        return componentComposeSubcomponent.componentHelper
    }
}
