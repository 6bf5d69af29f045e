package com.evtetec.media.video.injection;

import com.evtetec.media.video.VideoActivity;
import com.evtetec.media.video.viewmodel.PlayerSideEffectFactory;
import com.evtetec.media.video.viewmodel.PlayerViewModel;
import com.evtetec.media.video.viewmodel.VideoPlayerReducer;
import com.evtetec.media.video.viewmodel.VideoPlayerViewState;
import com.evtetec.media.video.viewmodel.VideoViewModel;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Assembles the PlayerViewModel from the activity, the VideoViewModel, the reducer, the
 * side-effect factory, the view state, an error handler and a tracker.
 */
public final class ProvideVideoViewModelFactory implements Factory<PlayerViewModel> {
  private final VideoPlayerModule module;

  private final Provider<VideoActivity> videoProvider;

  private final Provider<VideoViewModel> playerViewModelProvider;

  private final Provider<VideoPlayerReducer> settingsViewModelProvider;

  private final Provider<PlayerSideEffectFactory> controlsViewModelProvider;

  private final Provider<VideoPlayerViewState> captionsViewModelProvider;

  /**
   * Supplies a two-argument function that takes a String and a Throwable.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> viewModelBaseProvider;

  public ProvideVideoViewModelFactory(VideoPlayerModule module, Provider<VideoActivity> videoProvider,
                                      Provider<VideoViewModel> playerViewModelProvider,
                                      Provider<VideoPlayerReducer> settingsViewModelProvider,
                                      Provider<PlayerSideEffectFactory> controlsViewModelProvider,
                                      Provider<VideoPlayerViewState> captionsViewModelProvider,
                                      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                      Provider<MviTracker> viewModelBaseProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
    this.playerViewModelProvider = playerViewModelProvider;
    this.settingsViewModelProvider = settingsViewModelProvider;
    this.controlsViewModelProvider = controlsViewModelProvider;
    this.captionsViewModelProvider = captionsViewModelProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.viewModelBaseProvider = viewModelBaseProvider;
  }

  public static ProvideVideoViewModelFactory create(VideoPlayerModule module,
                                                    Provider<VideoActivity> videoProvider,
                                                    Provider<VideoViewModel> playerViewModelProvider,
                                                    Provider<VideoPlayerReducer> settingsViewModelProvider,
                                                    Provider<PlayerSideEffectFactory> controlsViewModelProvider,
                                                    Provider<VideoPlayerViewState> captionsViewModelProvider,
                                                    Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                                    Provider<MviTracker> viewModelBaseProvider) {
    return new ProvideVideoViewModelFactory(module, videoProvider, playerViewModelProvider,
        settingsViewModelProvider, controlsViewModelProvider, captionsViewModelProvider,
        errorHandlerProvider, viewModelBaseProvider);
  }

  /**
   * Some parameter names do not match their types: settingsViewModel is a VideoPlayerReducer,
   * controlsViewModel a PlayerSideEffectFactory, and captionsViewModel a VideoPlayerViewState. All
   * seven types differ, so a misordered argument fails to compile.
   */
  public static PlayerViewModel provideVideoPlayerViewModel(VideoPlayerModule instance,
                                                            VideoActivity video,
                                                            VideoViewModel playerViewModel,
                                                            VideoPlayerReducer settingsViewModel,
                                                            PlayerSideEffectFactory controlsViewModel,
                                                            VideoPlayerViewState captionsViewModel,
                                                            Function2<String, Throwable, Unit> errorHandler,
                                                            MviTracker viewModelBase) {
    // A null PlayerViewModel from the module throws NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerViewModel(video,
        playerViewModel, settingsViewModel,
        controlsViewModel,
        captionsViewModel,
        errorHandler, viewModelBase));
  }

  @Override
  public PlayerViewModel get() {
    // Every call resolves all seven providers left to right and builds through the module again.
    // If one provider throws, the providers after it and the module call are skipped.
    return provideVideoPlayerViewModel(module, videoProvider.get(), playerViewModelProvider.get(),
        settingsViewModelProvider.get(), controlsViewModelProvider.get(),
        captionsViewModelProvider.get(), errorHandlerProvider.get(),
        viewModelBaseProvider.get());
  }
}
