package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies a PlayerComponent from MediaPlayerModule.createMediaPlayerSubcomponent. Unlike
 * PlaybackSessionFactory, its third argument is an AppSubcomponent rather than an EventChainNode.
 */
public final class PlaybackSessionFromCourierFactory implements Factory<PlayerComponent> {
  private final MediaPlayerModule module;

  private final Provider<ServiceSubcomponent> applicationProvider;

  private final Provider<PlayerComponent.PlayerComponentBuilder> callbackProvider;

  private final Provider<AppSubcomponent> dataProvider;

  public PlaybackSessionFromCourierFactory(
      MediaPlayerModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<PlayerComponent.PlayerComponentBuilder> callbackProvider,
      Provider<AppSubcomponent> dataProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.callbackProvider = callbackProvider;
    this.dataProvider = dataProvider;
  }

  /**
   * The three providers are resolved left to right on every call, and a new PlayerComponent is
   * requested each time.
   */
  @Override
  public PlayerComponent get() {
    return provideSession(
        module, applicationProvider.get(), callbackProvider.get(), dataProvider.get());
  }

  public static PlaybackSessionFromCourierFactory create(
      MediaPlayerModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<PlayerComponent.PlayerComponentBuilder> callbackProvider,
      Provider<AppSubcomponent> dataProvider) {
    return new PlaybackSessionFromCourierFactory(module, applicationProvider, callbackProvider, dataProvider);
  }

  /** Proxies {@link MediaPlayerModule#createMediaPlayerSubcomponent(ServiceSubcomponent, PlayerComponent.PlayerComponentBuilder, AppSubcomponent)}. */
  public static PlayerComponent provideSession(
      MediaPlayerModule instance,
      ServiceSubcomponent application,
      PlayerComponent.PlayerComponentBuilder callback,
      AppSubcomponent data) {
    // A null result throws NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMediaPlayerSubcomponent(application, callback, data));
  }
}
