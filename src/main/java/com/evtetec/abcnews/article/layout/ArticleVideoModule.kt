/*
 * Builds the inline-video focus manager for the article feed. A VideoPlayerFocusViewModel, scoped
 * to the ComponentFeedFragment, is handed with the player relays, autoplay controller and
 * volume-key stream to a VideoPlayerFocusManager2, which builds analytics parameters with
 * toAnalyticsMap.
 */
package com.evtetec.abcnews.article.layout

import androidx.lifecycle.ViewModelProvider
import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController
import com.evtetec.componentfeed.ComponentFeedFragment
import com.evtetec.media.common.relay.PlayerCommandRelay
import com.evtetec.media.common.relay.PlayerEventRelay
import com.evtetec.media.common.video.VideoPlayerFocusManager2
import com.evtetec.media.common.video.VideoPlayerFocusViewModel
import com.evtetec.mvi.relay.VolumeKeyPressed
import com.evtetec.mvi.viewmodel.ViewModelFactoryBuilder
import com.evtetec.prism.cards.compose.ui.video.toAnalyticsMap
import dagger.Module
import dagger.Provides

/**
 * This module provides the [VideoPlayerFocusViewModel] and the [VideoPlayerFocusManager2].
 */
@Module
class ArticleVideoModule {

  @Provides
  fun provideInlineVideoPlayerViewModel(
    mediaPlayerCommandRelay: PlayerCommandRelay,
    mediaPlayerEventRelay: PlayerEventRelay,
    autoPlaySettingsRepository: VideoAutoPlayController,
    videoPlayerFocusMangerViewModel: VideoPlayerFocusViewModel,
    volumeKeyPressed: io.reactivex.Observable<VolumeKeyPressed>
  ): VideoPlayerFocusManager2 {
    // The two trailing unnamed arguments compile only while they sit in the constructor's fifth
    // and sixth parameter positions.
    return VideoPlayerFocusManager2(
      mediaPlayerCommandRelay = mediaPlayerCommandRelay,
      mediaPlayerEventRelay = mediaPlayerEventRelay,
      videoParamsBuilder = ::toAnalyticsMap,
      volumeKeyPressed = volumeKeyPressed,
      autoPlaySettingsRepository,
      videoPlayerFocusMangerViewModel,
      )
  }

  @Provides
  fun provideFocusManagerViewModel(
    fragment: ComponentFeedFragment,
    inlineVideoMuted: Boolean
  ): VideoPlayerFocusViewModel {
    val modelFactoryBuilder = ViewModelFactoryBuilder()
      .addProvider(VideoPlayerFocusViewModel::class.java) { createFocusManagerViewModel(inlineVideoMuted) }
    val factory = modelFactoryBuilder.build()
    // The provider uses the fragment's ViewModelStore, and the factory runs only when no
    // VideoPlayerFocusViewModel is stored yet. So the flag from the first request sticks: a view
    // model created muted stays muted even if a later request passes false.
    val helper = ViewModelProvider(
      fragment,
      factory
    )
    return helper.get(VideoPlayerFocusViewModel::class.java)
  }

  private fun createFocusManagerViewModel(inlineVideoMuted: Boolean): VideoPlayerFocusViewModel {
    return VideoPlayerFocusViewModel(inlineVideoMuted)
  }
}
