/*
 * Supplies the feed's Compose action and render helpers and its inline video focus handling. The
 * action sink and renderer are read from the ComposeComponents subcomponent. The scroll state
 * provider is created new on each request. VideoPlayerFocusManager2 is assembled from the player
 * command and event relays, volume key events, auto-play settings and a VideoPlayerFocusViewModel.
 * That view model is scoped to the feed fragment through ViewModelProvider, so it outlives
 * configuration changes, while a new manager wraps it on each provision.
 */
package com.evtetec.abcnews.application.componentfeed.injection

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.abcnews.application.injection.compose.ComposeComponents
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.media.common.video.VideoPlayerFocusViewModel
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.cards.compose.ComponentActionSink
import com.evtetec.prism.cards.compose.helper.ComponentToComposeRender
import com.evtetec.prism.cards.compose.ui.lists.LazyContainerScrollStateProvider
import com.evtetec.prism.ui.createInlineVideoPlayerParams
import dagger.Module
import dagger.Provides
import io.reactivex.Observable

@Module
class VideoPlayerInjectionModule {

    @Provides
    fun provideComponentActionSink(componentComposeSubcomponent: ComposeComponents): ComponentActionSink {
        return componentComposeSubcomponent.componentActionHandler()
    }

    @Provides
    fun provideComponentToComposeRender(componentComposeSubcomponent: ComposeComponents): ComponentToComposeRender {
        return componentComposeSubcomponent.componentHelper()
    }

    @Provides
    fun provideListScrollStateProvider(): LazyContainerScrollStateProvider {
        return LazyContainerScrollStateProvider()
    }

    /**
     * Passes createInlineVideoPlayerParams as a function reference, so the manager builds inline
     * player parameters itself when it needs them rather than receiving them up front.
     */
    @Provides
    fun createVideoPlayerViewModel(
        mediaPlayerCommandRelay: PlayerCommandRelay,
        mediaPlayerEventRelay: PlayerEventRelay,
        autoPlaySettingsRepository: VideoAutoPlayController,
        videoPlayerFocusMangerViewModel: VideoPlayerFocusViewModel,
        volumeKeyPressed: @JvmSuppressWildcards Observable<VolumeKeyPressed>
    ): VideoPlayerFocusManager2 {
        return VideoPlayerFocusManager2(
            mediaPlayerCommandRelay,
            mediaPlayerEventRelay,
            ::createInlineVideoPlayerParams,
            volumeKeyPressed,
            autoPlaySettingsRepository,
            videoPlayerFocusMangerViewModel
        )

    }

    /**
     * The factory can build only VideoPlayerFocusViewModel. ViewModelProvider returns the instance
     * already stored for this fragment and calls createFocusManager only when none exists yet.
     */
    @Provides
    fun provideVideoPlayerFocusManager(fragment: ComponentFeedFragment): VideoPlayerFocusViewModel {
        val factory = ViewModelFactoryBuilder()
            .addProvider(VideoPlayerFocusViewModel::class.java) { -> createFocusManager() }
            .build()
        return ViewModelProvider(fragment, factory).get(VideoPlayerFocusViewModel::class.java)
    }

    private fun createFocusManager() = VideoPlayerFocusViewModel()
}
