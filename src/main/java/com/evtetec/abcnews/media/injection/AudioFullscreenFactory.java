package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;

import com.evtetec.media.audio.fullscreen.injection.FullscreenDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies FullscreenDependencies from AudioPlayerModule.provideAudioFullscreenInjection. It is
 * assembled from an AppSubcomponent, an AudioPlayerSubcomponent, a ServiceSubcomponent and a
 * MediaPlayerManager.
 */
public final class AudioFullscreenFactory implements Factory<FullscreenDependencies> {
  private final AudioPlayerModule module;

  private final Provider<AppSubcomponent> settingsProvider;

  private final Provider<AudioPlayerSubcomponent> controllerProvider;

  private final Provider<ServiceSubcomponent> playerConfigProvider;

  private final Provider<MediaPlayerManager> telxProvider;

  public AudioFullscreenFactory(
      AudioPlayerModule module,
      Provider<AppSubcomponent> settingsProvider,
      Provider<AudioPlayerSubcomponent> controllerProvider,
      Provider<ServiceSubcomponent> playerConfigProvider,
      Provider<MediaPlayerManager> telxProvider) {
    this.module = module;
    this.settingsProvider = settingsProvider;
    this.controllerProvider = controllerProvider;
    this.playerConfigProvider = playerConfigProvider;
    this.telxProvider = telxProvider;
  }

  /**
   * The four providers resolve in argument order on every call. If one throws, the ones after it
   * are never resolved.
   */
  @Override
  public FullscreenDependencies get() {
    return provideFullscreen(
        module,
        settingsProvider.get(),
        controllerProvider.get(),
        playerConfigProvider.get(),
        telxProvider.get());
  }

  /**
   * Equivalent to the constructor. The providers are stored, not resolved.
   */
  public static AudioFullscreenFactory create(
      AudioPlayerModule module,
      Provider<AppSubcomponent> settingsProvider,
      Provider<AudioPlayerSubcomponent> controllerProvider,
      Provider<ServiceSubcomponent> playerConfigProvider,
      Provider<MediaPlayerManager> telxProvider) {
    return new AudioFullscreenFactory(module, settingsProvider, controllerProvider, playerConfigProvider, telxProvider);
  }

  /** Proxies {@link AudioPlayerModule#provideAudioFullscreenInjection(AppSubcomponent, AudioPlayerSubcomponent, ServiceSubcomponent, MediaPlayerManager)}. */
  public static FullscreenDependencies provideFullscreen(
      AudioPlayerModule instance,
      AppSubcomponent settings,
      AudioPlayerSubcomponent controller,
      ServiceSubcomponent playerConfig,
      MediaPlayerManager telx) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideAudioFullscreenInjection(settings, controller, playerConfig, telx));
  }
}
