/*
 * Assembles the PlayerViewModel from a VideoActivity, a VideoViewModel, a VideoPlayerReducer, a
 * PlayerSideEffectFactory, a default VideoPlayerViewState, an error handler and an MviTracker
 * through VideoPlayerModule.provideVideoPlayerViewModel. Other factories in this package produce
 * most of these types, so their outputs meet here, though the component decides the actual wiring.
 * get() resolves the seven providers in order, and the static method null-checks the module's
 * result.
 */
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

public final class ProvideVideoViewModelFactory implements Factory<PlayerViewModel> {
  private final VideoPlayerModule module;

  /**
   * Resolved on every get(), so the view model is built with whatever VideoActivity the provider
   * returns at that moment.
   */
  private final Provider<VideoActivity> videoProvider;

  /**
   * Typed VideoViewModel, the type ProvidePlayerViewModelFactory outputs.
   */
  private final Provider<VideoViewModel> resultFactoryProvider;

  /**
   * Typed VideoPlayerReducer, the type ProvideSettingsViewModelFactory outputs.
   */
  private final Provider<VideoPlayerReducer> viewStateFactoryProvider;

  /**
   * Typed PlayerSideEffectFactory, the type ProvideControlsViewModelFactory outputs.
   */
  private final Provider<PlayerSideEffectFactory> sideEffectFactoryProvider;

  /**
   * Typed VideoPlayerViewState, the type ProvideCaptionsViewModelFactory builds from captioning
   * and location inputs.
   */
  private final Provider<VideoPlayerViewState> defaultViewStateProvider;

  /**
   * A Kotlin function taking a String and a Throwable and returning Unit, passed unchanged to the
   * module.
   */
  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  /**
   * Typed MviTracker, the type ProvideViewModelBaseFactory obtains from
   * PlayerDependencies.getBreadCrumber.
   */
  private final Provider<MviTracker> breadCrumberProvider;

  public ProvideVideoViewModelFactory(VideoPlayerModule module, Provider<VideoActivity> videoProvider,
                                      Provider<VideoViewModel> resultFactoryProvider,
                                      Provider<VideoPlayerReducer> viewStateFactoryProvider,
                                      Provider<PlayerSideEffectFactory> sideEffectFactoryProvider,
                                      Provider<VideoPlayerViewState> defaultViewStateProvider,
                                      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                      Provider<MviTracker> breadCrumberProvider) {
    this.module = module;
    this.videoProvider = videoProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.defaultViewStateProvider = defaultViewStateProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.breadCrumberProvider = breadCrumberProvider;
  }

  public static ProvideVideoViewModelFactory create(VideoPlayerModule module,
                                                    Provider<VideoActivity> videoProvider,
                                                    Provider<VideoViewModel> resultFactoryProvider,
                                                    Provider<VideoPlayerReducer> viewStateFactoryProvider,
                                                    Provider<PlayerSideEffectFactory> sideEffectFactoryProvider,
                                                    Provider<VideoPlayerViewState> defaultViewStateProvider,
                                                    Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
                                                    Provider<MviTracker> breadCrumberProvider) {
    return new ProvideVideoViewModelFactory(module, videoProvider, resultFactoryProvider,
        viewStateFactoryProvider, sideEffectFactoryProvider, defaultViewStateProvider,
        errorHandlerProvider, breadCrumberProvider);
  }

  /**
   * All seven types differ, so a misordered argument fails to compile.
   */
  public static PlayerViewModel provideVideoPlayerViewModel(VideoPlayerModule instance,
                                                            VideoActivity video,
                                                            VideoViewModel resultFactory,
                                                            VideoPlayerReducer viewStateFactory,
                                                            PlayerSideEffectFactory sideEffectFactory,
                                                            VideoPlayerViewState defaultViewState,
                                                            Function2<String, Throwable, Unit> errorHandler,
                                                            MviTracker breadCrumber) {
    // Only the returned PlayerViewModel is null-checked; null inputs reach the module unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideVideoPlayerViewModel(video,
        resultFactory, viewStateFactory,
        sideEffectFactory,
        defaultViewState,
        errorHandler, breadCrumber));
  }

  @Override
  public PlayerViewModel get() {
    // Providers run left to right, video first and tracker last. If the VideoViewModel provider is
    // ProvidePlayerViewModelFactory, that one call resolves twelve more providers before the
    // reducer is requested.
    return provideVideoPlayerViewModel(module, videoProvider.get(), resultFactoryProvider.get(),
        viewStateFactoryProvider.get(), sideEffectFactoryProvider.get(),
        defaultViewStateProvider.get(), errorHandlerProvider.get(),
        breadCrumberProvider.get());
  }
}
