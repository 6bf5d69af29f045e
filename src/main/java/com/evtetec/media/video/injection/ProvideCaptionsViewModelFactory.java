/*
 * Builds a VideoPlayerViewState from a CaptioningManager and a PlayerLocation through
 * VideoInjection.createViewModelState. get() resolves both providers, then the static method calls
 * the module and null-checks the result. The constructor only stores the two providers and
 * computes nothing.
 */
package com.evtetec.media.video.injection;

import android.view.accessibility.CaptioningManager;

import com.evtetec.media.video.model.PlayerLocation;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideCaptionsViewModelFactory implements Factory<VideoPlayerViewState> {
  private final VideoInjection module;

  /**
   * Held as a Provider rather than an instance, so the manager is looked up only when get() runs.
   */
  private final Provider<CaptioningManager> captioningManagerProvider;

  private final Provider<PlayerLocation> videoPlayerOriginProvider;

  public ProvideCaptionsViewModelFactory(VideoInjection module, Provider<CaptioningManager> captioningManagerProvider, Provider<PlayerLocation> videoPlayerOriginProvider) {
    this.module = module;
    this.captioningManagerProvider = captioningManagerProvider;
    this.videoPlayerOriginProvider = videoPlayerOriginProvider;
  }

  public static ProvideCaptionsViewModelFactory create(VideoInjection module, Provider<CaptioningManager> captioningManagerProvider, Provider<PlayerLocation> videoPlayerOriginProvider) {
    return new ProvideCaptionsViewModelFactory(module, captioningManagerProvider, videoPlayerOriginProvider);
  }

  /**
   * The CaptioningManager is passed first, then the PlayerLocation named videoPlayerOrigin. A null state
   * from the module throws NullPointerException.
   */
  public static VideoPlayerViewState createViewModelState(VideoInjection instance,
                                                          CaptioningManager captioningManager, PlayerLocation videoPlayerOrigin) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModelState(captioningManager, videoPlayerOrigin));
  }

  @Override
  public VideoPlayerViewState get() {
    // Java evaluates arguments left to right, so the CaptioningManager provider runs before the
    // PlayerLocation provider.
    return createViewModelState(module, captioningManagerProvider.get(), videoPlayerOriginProvider.get());
  }
}
