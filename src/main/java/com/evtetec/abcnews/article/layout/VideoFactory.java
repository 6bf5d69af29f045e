/*
 * Supplies the VideoPlayerFocusManager2 by passing five inputs to the module's
 * provideInlineVideoPlayerViewModel: the player command and event relays, the auto-play
 * controller, the focus view model and a stream of volume key presses. The focus view model is the
 * type VideoStateFactory supplies. The result is the focus manager type that
 * ComposeComponentFactory and SecondaryCardsFactory take. get() resolves all five providers on
 * each call and rejects a null result.
 */
package com.evtetec.abcnews.article.layout;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.media.common.relay.PlayerCommandRelay;
import com.evtetec.media.common.relay.PlayerEventRelay;
import com.evtetec.media.common.video.VideoPlayerFocusManager2;
import com.evtetec.media.common.video.VideoPlayerFocusViewModel;
import com.evtetec.mvi.relay.VolumeKeyPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoFactory implements Factory<VideoPlayerFocusManager2> {
  /**
   * An ArticleVideoModule, the module type shared only with VideoStateFactory in this package.
   */
  private final ArticleVideoModule module;

  private final Provider<PlayerCommandRelay> mediaPlayerCommandRelayProvider;

  private final Provider<PlayerEventRelay> mediaPlayerEventRelayProvider;

  private final Provider<VideoAutoPlayController> repositoryProvider;

  /**
   * Typed VideoPlayerFocusViewModel, the result type of VideoStateFactory.
   */
  private final Provider<VideoPlayerFocusViewModel> videoPlayerFocusMangerViewModelProvider;

  /**
   * An RxJava Observable handed over as a stream; this factory subscribes to nothing and only
   * forwards it.
   */
  private final Provider<Observable<VolumeKeyPressed>> volumeKeyPressedProvider;

  public VideoFactory(ArticleVideoModule module, Provider<PlayerCommandRelay> mediaPlayerCommandRelayProvider,
      Provider<PlayerEventRelay> mediaPlayerEventRelayProvider, Provider<VideoAutoPlayController> repositoryProvider,
      Provider<VideoPlayerFocusViewModel> videoPlayerFocusMangerViewModelProvider, Provider<Observable<VolumeKeyPressed>> volumeKeyPressedProvider) {
    this.module = module;
    this.mediaPlayerCommandRelayProvider = mediaPlayerCommandRelayProvider;
    this.mediaPlayerEventRelayProvider = mediaPlayerEventRelayProvider;
    this.repositoryProvider = repositoryProvider;
    this.videoPlayerFocusMangerViewModelProvider = videoPlayerFocusMangerViewModelProvider;
    this.volumeKeyPressedProvider = volumeKeyPressedProvider;
  }

  public static VideoFactory create(ArticleVideoModule module,
      Provider<PlayerCommandRelay> mediaPlayerCommandRelayProvider, Provider<PlayerEventRelay> mediaPlayerEventRelayProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<VideoPlayerFocusViewModel> videoPlayerFocusMangerViewModelProvider,
      Provider<Observable<VolumeKeyPressed>> volumeKeyPressedProvider) {
    return new VideoFactory(module, mediaPlayerCommandRelayProvider, mediaPlayerEventRelayProvider, repositoryProvider, videoPlayerFocusMangerViewModelProvider, volumeKeyPressedProvider);
  }

  /**
   * Callable directly with resolved values, bypassing the providers; the module receives them in
   * this order.
   */
  public static VideoPlayerFocusManager2 provideVideo(ArticleVideoModule module, PlayerCommandRelay mediaPlayerCommandRelay,
      PlayerEventRelay mediaPlayerEventRelay, VideoAutoPlayController repository, VideoPlayerFocusViewModel videoPlayerFocusMangerViewModel,
      Observable<VolumeKeyPressed> volumeKeyPressed) {
    // A null focus manager becomes a NullPointerException before any card binder can receive it.
    return Preconditions.checkNotNullFromProvides(module.provideInlineVideoPlayerViewModel(mediaPlayerCommandRelay, mediaPlayerEventRelay, repository, videoPlayerFocusMangerViewModel, volumeKeyPressed));
  }

  /**
   * Providers are called left to right, so the relays are resolved before the controller, the view
   * model and the volume stream.
   */
  @Override
  public VideoPlayerFocusManager2 get() {
    return provideVideo(module, mediaPlayerCommandRelayProvider.get(), mediaPlayerEventRelayProvider.get(), repositoryProvider.get(), videoPlayerFocusMangerViewModelProvider.get(), volumeKeyPressedProvider.get());
  }
}
