package com.evtetec.abcnews.application.componentfeed.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.componentfeed.repository.InlineAutoPlaySettingsRepository
import com.evtetec.abcnews.application.injection.compose.ComponentComposeSubcomponent
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.media.common.relay.MediaPlayerCommandRelay
import com.evtetec.media.common.relay.MediaPlayerEventRelay
import com.evtetec.media.common.video.VideoPlayerFocusManagerCompose
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel
import com.evtetec.mvi.relay.VolumeKeyEvent
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.cards.compose.ComponentActionHandler
import com.evtetec.prism.cards.compose.helper.ComponentComposeHelper
import com.evtetec.prism.cards.compose.ui.lists.DefaultLazyContainerScrollStateProvider
import io.reactivex.Observable

class CommonComposeComponentFeedDependenciesModule {
    fun provideScrollStateProvider() = DefaultLazyContainerScrollStateProvider()

    fun provideVideoFocusManagerCompose(
        mediaPlayerCommandRelay: MediaPlayerCommandRelay,
        mediaPlayerEventRelay: MediaPlayerEventRelay,
        autoPlaySettingsRepository: InlineAutoPlaySettingsRepository,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusManagerViewModel,
        volumeKeyPressed: Observable<VolumeKeyEvent>
    ): VideoPlayerFocusManagerCompose {
        // The third argument is a lambda that always returns true.
        return VideoPlayerFocusManagerCompose(
            mediaPlayerCommandRelay,
            mediaPlayerEventRelay,
            { true },
            volumeKeyPressed,
            autoPlaySettingsRepository,
            videoPlayerFocusMangerViewModel
        )
    }

    fun provideVideoPlayerFocusMangerComposeViewModel(fragment: ComponentFeedFragment): VideoPlayerFocusManagerViewModel {
        // Scoped to the fragment, so the same instance comes back for the fragment's lifetime and
        // across configuration changes. The factory lambda runs only when no instance is stored
        // yet.
        return ViewModelProvider(
            fragment,
            ViewModelFactoryBuilder()
                .add(
                    VideoPlayerFocusManagerViewModel::class.java,
                    { VideoPlayerFocusManagerViewModel() }
                )
                .build()
        ).get(VideoPlayerFocusManagerViewModel::class.java)
    }

    /**
     * Taken from the subcomponent so the feed uses the subcomponent's handler rather than a new
     * one.
     */
    fun provideActionHandler(componentComposeSubcomponent: ComponentComposeSubcomponent): ComponentActionHandler {
        return componentComposeSubcomponent.componentActionHandler()
    }

    fun provideComponentComposeHelper(componentComposeSubcomponent: ComponentComposeSubcomponent): ComponentComposeHelper {
        return componentComposeSubcomponent.componentComposeHelper()
    }
}
