/*
 * Builds the FullscreenAudioViewModel through FullscreenViewModelModule.provideViewModel. The
 * hosting activity, an error callback and an MviTracker are resolved eagerly. Three providers, for
 * the intent processor, the view-state factory and the side-effect factory, are passed through
 * unresolved, which lets the module decide whether and when those three are created. Inputs are
 * resolved on every get(), and a null view model throws NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import com.evtetec.media.audio.fullscreen.FullscreenAudioPlayerActivity;
import com.evtetec.media.audio.fullscreen.viewmodel.AudioIntentProcessor;
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioSideEffectFactory;
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioViewModel;
import com.evtetec.media.audio.fullscreen.viewmodel.FullscreenAudioViewStateFactory;
import com.evtetec.mvi.viewmodel.MviTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ProvideFullscreenViewModelFactory implements Factory<FullscreenAudioViewModel> {
  private final FullscreenViewModelModule component;

  private final Provider<FullscreenAudioPlayerActivity> activityProvider;

  /**
   * This class never calls get() on this provider. An AudioIntentProcessor is created only if
   * provideViewModel resolves it.
   */
  private final Provider<AudioIntentProcessor> resultFactoryProvider;

  private final Provider<FullscreenAudioViewStateFactory> viewStateFactoryProvider;

  private final Provider<FullscreenAudioSideEffectFactory> sideEffectFactoryProvider;

  private final Provider<Function2<String, Throwable, Unit>> errorHandlerProvider;

  private final Provider<MviTracker> mviProvider;

  public ProvideFullscreenViewModelFactory(FullscreenViewModelModule component,
      Provider<FullscreenAudioPlayerActivity> activityProvider,
      Provider<AudioIntentProcessor> resultFactoryProvider,
      Provider<FullscreenAudioViewStateFactory> viewStateFactoryProvider,
      Provider<FullscreenAudioSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviProvider) {
    this.component = component;
    this.activityProvider = activityProvider;
    this.resultFactoryProvider = resultFactoryProvider;
    this.viewStateFactoryProvider = viewStateFactoryProvider;
    this.sideEffectFactoryProvider = sideEffectFactoryProvider;
    this.errorHandlerProvider = errorHandlerProvider;
    this.mviProvider = mviProvider;
  }

  public static ProvideFullscreenViewModelFactory create(FullscreenViewModelModule component,
      Provider<FullscreenAudioPlayerActivity> activityProvider,
      Provider<AudioIntentProcessor> resultFactoryProvider,
      Provider<FullscreenAudioViewStateFactory> viewStateFactoryProvider,
      Provider<FullscreenAudioSideEffectFactory> sideEffectFactoryProvider,
      Provider<Function2<String, Throwable, Unit>> errorHandlerProvider,
      Provider<MviTracker> mviProvider) {
    return new ProvideFullscreenViewModelFactory(component, activityProvider, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandlerProvider, mviProvider);
  }

  /**
   * Unlike the other static methods, this one takes three parameters as Providers, so callers pass
   * provider objects rather than built instances. Turning them into plain values would force all
   * three to be built on every call, even when the module does not use them.
   */
  public static FullscreenAudioViewModel provideFullscreenViewModel(
      FullscreenViewModelModule instance, FullscreenAudioPlayerActivity activity,
      Provider<AudioIntentProcessor> resultFactoryProvider,
      Provider<FullscreenAudioViewStateFactory> viewStateFactoryProvider,
      Provider<FullscreenAudioSideEffectFactory> sideEffectFactoryProvider,
      Function2<String, Throwable, Unit> errorHandler, MviTracker mvi) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(activity, resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandler, mvi));
  }

  @Override
  public FullscreenAudioViewModel get() {
    // activityProvider, errorHandlerProvider and mviProvider are resolved left to right here,
    // while the three factory providers are passed as they are.
    return provideFullscreenViewModel(component, activityProvider.get(), resultFactoryProvider, viewStateFactoryProvider, sideEffectFactoryProvider, errorHandlerProvider.get(), mviProvider.get());
  }
}
