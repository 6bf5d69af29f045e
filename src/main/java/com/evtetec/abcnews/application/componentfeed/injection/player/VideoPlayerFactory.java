/*
 * Creates a VideoPlayerFocusManager, the type the card binder factories receive, through
 * PlayerViewModelModule.createVideoFocusManager. It passes an auto-play controller, the
 * VideoPlayerFocusManagerViewModel and an Observable of VolumeKeyPressed events. The view model is
 * the type VideoSourceFactory produces, so this factory sits one step after it. Each get()
 * resolves all three inputs again.
 */
package com.evtetec.abcnews.application.componentfeed.injection.player;

import com.evtetec.abcnews.application.componentfeed.repository.VideoAutoPlayController;
import com.evtetec.media.common.video.VideoPlayerFocusManager;
import com.evtetec.media.common.video.VideoPlayerFocusManagerViewModel;
import com.evtetec.mvi.relay.VolumeKeyPressed;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Observable;

import javax.inject.Provider;

public final class VideoPlayerFactory implements Factory<VideoPlayerFocusManager> {
  private final PlayerViewModelModule module;

  private final Provider<VideoAutoPlayController> feedRepository;

  private final Provider<VideoPlayerFocusManagerViewModel> videoSource;

  /**
   * Provider of the volume-key event stream; the Observable is resolved on each get() and handed
   * over without being subscribed here.
   */
  private final Provider<Observable<VolumeKeyPressed>> relay;

  public VideoPlayerFactory(PlayerViewModelModule module,
      Provider<VideoAutoPlayController> feedRepository, Provider<VideoPlayerFocusManagerViewModel> videoSource,
      Provider<Observable<VolumeKeyPressed>> relay) {
    this.module = module;
    this.feedRepository = feedRepository;
    this.videoSource = videoSource;
    this.relay = relay;
  }

  public static VideoPlayerFactory create(PlayerViewModelModule module,
      Provider<VideoAutoPlayController> feedRepository, Provider<VideoPlayerFocusManagerViewModel> videoSource,
      Provider<Observable<VolumeKeyPressed>> relay) {
    return new VideoPlayerFactory(module, feedRepository, videoSource, relay);
  }

  public static VideoPlayerFocusManager provideVideoPlayer(PlayerViewModelModule module,
      VideoAutoPlayController feedRepository, VideoPlayerFocusManagerViewModel videoSource,
      Observable<VolumeKeyPressed> relay) {

    // A null focus manager throws NullPointerException via checkNotNullFromProvides.
    return Preconditions.checkNotNullFromProvides(module.createVideoFocusManager(feedRepository, videoSource, relay));
  }

  @Override
  public VideoPlayerFocusManager get() {
    return provideVideoPlayer(module, feedRepository.get(), videoSource.get(), relay.get());
  }
}
