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

/**
 * Builds the focus manager from the command and event relays, the autoplay controller, the focus
 * view model and the volume-key stream. Every get() calls the module again. A caller that needs
 * one shared manager must keep the first result rather than calling get() repeatedly.
 */
public final class VideoFactory implements Factory<VideoPlayerFocusManager2> {
  private final ArticleVideoModule module;

  private final Provider<PlayerCommandRelay> videoRelayProvider;

  private final Provider<PlayerEventRelay> cardsRelayProvider;

  private final Provider<VideoAutoPlayController> repositoryProvider;

  private final Provider<VideoPlayerFocusViewModel> videoStateProvider;

  private final Provider<Observable<VolumeKeyPressed>> subjectProvider;

  /**
   * The constructor only stores the providers. Nothing is resolved until get() runs.
   */
  public VideoFactory(ArticleVideoModule module, Provider<PlayerCommandRelay> videoRelayProvider,
      Provider<PlayerEventRelay> cardsRelayProvider, Provider<VideoAutoPlayController> repositoryProvider,
      Provider<VideoPlayerFocusViewModel> videoStateProvider, Provider<Observable<VolumeKeyPressed>> subjectProvider) {
    this.module = module;
    this.videoRelayProvider = videoRelayProvider;
    this.cardsRelayProvider = cardsRelayProvider;
    this.repositoryProvider = repositoryProvider;
    this.videoStateProvider = videoStateProvider;
    this.subjectProvider = subjectProvider;
  }

  public static VideoFactory create(ArticleVideoModule module,
      Provider<PlayerCommandRelay> videoRelayProvider, Provider<PlayerEventRelay> cardsRelayProvider,
      Provider<VideoAutoPlayController> repositoryProvider,
      Provider<VideoPlayerFocusViewModel> videoStateProvider,
      Provider<Observable<VolumeKeyPressed>> subjectProvider) {
    return new VideoFactory(module, videoRelayProvider, cardsRelayProvider, repositoryProvider, videoStateProvider, subjectProvider);
  }

  public static VideoPlayerFocusManager2 provideVideo(ArticleVideoModule module, PlayerCommandRelay videoRelay,
      PlayerEventRelay cardsRelay, VideoAutoPlayController repository, VideoPlayerFocusViewModel videoState,
      Observable<VolumeKeyPressed> subject) {
    // The arguments match provideInlineVideoPlayerViewModel's parameter order. All five have
    // distinct types, so the compiler rejects any swap.
    return Preconditions.checkNotNullFromProvides(module.provideInlineVideoPlayerViewModel(videoRelay, cardsRelay, repository, videoState, subject));
  }

  @Override
  public VideoPlayerFocusManager2 get() {
    // Every provider is resolved on each call, in declaration order.
    return provideVideo(module, videoRelayProvider.get(), cardsRelayProvider.get(), repositoryProvider.get(), videoStateProvider.get(), subjectProvider.get());
  }
}
