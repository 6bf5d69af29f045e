/*
 * Builds a FullscreenDependencies on demand. It reads an AppSubcomponent, an
 * AudioPlayerSubcomponent, a ServiceSubcomponent and a MediaPlayerManager from their providers and
 * passes them, with the held AudioPlayerModule, to provideAudioFullscreenInjection. The
 * constructor and create only store references, so nothing is resolved until get() runs. The
 * static provideFullscreen makes the module call and the null check, so code that already holds
 * the four objects can skip the providers.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;

import com.evtetec.media.audio.fullscreen.injection.FullscreenDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Keeps no result between calls, so every get() asks all four providers again and calls the module
 * method again.
 */
public final class AudioFullscreenFactory implements Factory<FullscreenDependencies> {
  private final AudioPlayerModule module;

  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  private final Provider<AudioPlayerSubcomponent> audioPlayerSubcomponentProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * Despite its name, this supplies the MediaPlayerManager passed as the fourth module argument;
   * TelxMediaFactory in this package produces that type.
   */
  private final Provider<MediaPlayerManager> mediaPlayerBuilderContextProvider;

  public AudioFullscreenFactory(
      AudioPlayerModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<AudioPlayerSubcomponent> audioPlayerSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<MediaPlayerManager> mediaPlayerBuilderContextProvider) {
    this.module = module;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.audioPlayerSubcomponentProvider = audioPlayerSubcomponentProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.mediaPlayerBuilderContextProvider = mediaPlayerBuilderContextProvider;
  }

  @Override
  public FullscreenDependencies get() {
    // Providers are read left to right before the module is called. If the second provider throws,
    // the third and fourth are never asked and no FullscreenDependencies is built.
    return provideFullscreen(
        module,
        telemetrySubcomponentProvider.get(),
        audioPlayerSubcomponentProvider.get(),
        serviceSubcomponentProvider.get(),
        mediaPlayerBuilderContextProvider.get());
  }

  public static AudioFullscreenFactory create(
      AudioPlayerModule module,
      Provider<AppSubcomponent> telemetrySubcomponentProvider,
      Provider<AudioPlayerSubcomponent> audioPlayerSubcomponentProvider,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<MediaPlayerManager> mediaPlayerBuilderContextProvider) {
    return new AudioFullscreenFactory(module, telemetrySubcomponentProvider, audioPlayerSubcomponentProvider, serviceSubcomponentProvider, mediaPlayerBuilderContextProvider);
  }

  /** Proxies {@link AudioPlayerModule#provideAudioFullscreenInjection(AppSubcomponent, AudioPlayerSubcomponent, ServiceSubcomponent, MediaPlayerManager)}. */
  public static FullscreenDependencies provideFullscreen(
      AudioPlayerModule instance,
      AppSubcomponent telemetrySubcomponent,
      AudioPlayerSubcomponent audioPlayerSubcomponent,
      ServiceSubcomponent serviceSubcomponent,
      MediaPlayerManager mediaPlayerBuilderContext) {
    // A null from the module method becomes a NullPointerException here instead of entering the
    // graph; a null module instance fails earlier, at the method call itself.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFullscreenInjection(telemetrySubcomponent, audioPlayerSubcomponent, serviceSubcomponent, mediaPlayerBuilderContext));
  }
}
