package com.evtetec.abcnews.application.componentfeed.injection;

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

/**
 * Supplies the VideoPlayerFocusManager2 that the module builds from the command and event relays,
 * the auto-play controller, the focus view model and the volume-key stream. Nothing is cached
 * here, so every get() asks the module for a new result.
 */
public final class VideoPlayerFactory implements Factory<VideoPlayerFocusManager2> {
  private final VideoPlayerInjectionModule module;

  private final Provider<PlayerCommandRelay> relayProvider;

  private final Provider<PlayerEventRelay> mediaPlayerEventRelayProvider;

  private final Provider<VideoAutoPlayController> repositoryProvider;

  private final Provider<VideoPlayerFocusViewModel> videoProvider;

  private final Provider<Observable<VolumeKeyPressed>> volumeKeyPressedProvider;

  public VideoPlayerFactory(VideoPlayerInjectionModule module,
      Provider<PlayerCommandRelay> relayProvider, Provider<PlayerEventRelay> mediaPlayerEventRelayProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<VideoPlayerFocusViewModel> videoProvider,
      Provider<Observable<VolumeKeyPressed>> volumeKeyPressedProvider) {
    this.module = module;
    this.relayProvider = relayProvider;
    this.mediaPlayerEventRelayProvider = mediaPlayerEventRelayProvider;
    this.repositoryProvider = repositoryProvider;
    this.videoProvider = videoProvider;
    this.volumeKeyPressedProvider = volumeKeyPressedProvider;
  }

  public static VideoPlayerFactory create(VideoPlayerInjectionModule module,
      Provider<PlayerCommandRelay> relayProvider, Provider<PlayerEventRelay> mediaPlayerEventRelayProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<VideoPlayerFocusViewModel> videoProvider,
      Provider<Observable<VolumeKeyPressed>> volumeKeyPressedProvider) {
    return new VideoPlayerFactory(module, relayProvider, mediaPlayerEventRelayProvider, repositoryProvider, videoProvider, volumeKeyPressedProvider);
  }

  /**
   * Static so that code already holding resolved instances can build without a factory. The
   * arguments reach module.createVideoPlayerViewModel in this exact order.
   */
  public static VideoPlayerFocusManager2 provideVideoPlayer(VideoPlayerInjectionModule module,
      PlayerCommandRelay relay, PlayerEventRelay mediaPlayerEventRelay,
      VideoAutoPlayController repository, VideoPlayerFocusViewModel video,
      Observable<VolumeKeyPressed> volumeKeyPressed) {
    return Preconditions.checkNotNullFromProvides(module.createVideoPlayerViewModel(relay, mediaPlayerEventRelay, repository, video, volumeKeyPressed));
  }

  @Override
  public VideoPlayerFocusManager2 get() {
    // Java evaluates the arguments left to right, so the providers are resolved in parameter
    // order. If one throws, the providers after it are never asked.
    return provideVideoPlayer(module, relayProvider.get(), mediaPlayerEventRelayProvider.get(), repositoryProvider.get(), videoProvider.get(), volumeKeyPressedProvider.get());
  }
}
