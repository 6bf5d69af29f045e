package com.evtetec.media.video.injection;

import android.view.accessibility.CaptioningManager;

import com.evtetec.media.video.model.PlayerLocation;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Produces the VideoPlayerViewState from a CaptioningManager and a PlayerLocation.
 */
public final class ProvideCaptionsViewModelFactory implements Factory<VideoPlayerViewState> {
  private final VideoInjection module;

  private final Provider<CaptioningManager> captioningManagerProvider;

  private final Provider<PlayerLocation> videoModelProvider;

  public ProvideCaptionsViewModelFactory(VideoInjection module, Provider<CaptioningManager> captioningManagerProvider, Provider<PlayerLocation> videoModelProvider) {
    this.module = module;
    this.captioningManagerProvider = captioningManagerProvider;
    this.videoModelProvider = videoModelProvider;
  }

  public static ProvideCaptionsViewModelFactory create(VideoInjection module, Provider<CaptioningManager> captioningManagerProvider, Provider<PlayerLocation> videoModelProvider) {
    return new ProvideCaptionsViewModelFactory(module, captioningManagerProvider, videoModelProvider);
  }

  /**
   * The CaptioningManager is passed first, then the PlayerLocation named videoModel. A null state
   * from the module throws NullPointerException.
   */
  public static VideoPlayerViewState createViewModelState(VideoInjection instance,
                                                          CaptioningManager captioningManager, PlayerLocation videoModel) {
    return Preconditions.checkNotNullFromProvides(instance.createViewModelState(captioningManager, videoModel));
  }

  @Override
  public VideoPlayerViewState get() {
    // Each call resolves both providers and asks the module for a state again. No earlier state is
    // returned.
    return createViewModelState(module, captioningManagerProvider.get(), videoModelProvider.get());
  }
}
