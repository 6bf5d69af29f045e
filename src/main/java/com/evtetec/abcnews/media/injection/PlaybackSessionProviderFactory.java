/*
 * Builds a PlayerComponent for the audio setup by passing a ServiceSubcomponent, a
 * PlayerComponent.PlayerComponentBuilder and an AppSubcomponent to
 * AudioPlayerModule.createMediaPlayerSubcomponent. Its inputs have the same types, in the same
 * order, as those of PlaybackSessionFromCourierFactory, but the call goes to a different module
 * class. Providers are read in get(), and a null result raises a NullPointerException.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackSessionProviderFactory implements Factory<PlayerComponent> {
  private final AudioPlayerModule module;

  /**
   * Despite its name, this supplies a ServiceSubcomponent, the first module argument.
   */
  private final Provider<ServiceSubcomponent> applicationProvider;

  /**
   * Supplies the PlayerComponent.PlayerComponentBuilder, the second module argument.
   */
  private final Provider<PlayerComponent.PlayerComponentBuilder> callbackProvider;

  /**
   * Despite its name, this supplies an AppSubcomponent, the third module argument.
   */
  private final Provider<AppSubcomponent> settingsProvider;

  public PlaybackSessionProviderFactory(
      AudioPlayerModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<PlayerComponent.PlayerComponentBuilder> callbackProvider,
      Provider<AppSubcomponent> settingsProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.callbackProvider = callbackProvider;
    this.settingsProvider = settingsProvider;
  }

  @Override
  public PlayerComponent get() {
    // Each call re-reads all three providers; this class keeps no PlayerComponent between calls.
    return provideSession(
        module, applicationProvider.get(), callbackProvider.get(), settingsProvider.get());
  }

  public static PlaybackSessionProviderFactory create(
      AudioPlayerModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<PlayerComponent.PlayerComponentBuilder> callbackProvider,
      Provider<AppSubcomponent> settingsProvider) {
    return new PlaybackSessionProviderFactory(module, applicationProvider, callbackProvider, settingsProvider);
  }


  /** Proxies {@link AudioPlayerModule#createMediaPlayerSubcomponent(ServiceSubcomponent, PlayerComponent.PlayerComponentBuilder, AppSubcomponent)}. */
  public static PlayerComponent provideSession(
      AudioPlayerModule instance,
      ServiceSubcomponent application,
      PlayerComponent.PlayerComponentBuilder callback,
      AppSubcomponent settings) {
    return Preconditions.checkNotNullFromProvides(instance.createMediaPlayerSubcomponent(application, callback, settings));
  }
}
