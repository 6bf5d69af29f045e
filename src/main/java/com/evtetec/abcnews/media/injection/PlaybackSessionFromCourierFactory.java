/*
 * Builds a PlayerComponent through MediaPlayerModule.createMediaPlayerSubcomponent from a
 * ServiceSubcomponent, a PlayerComponent.PlayerComponentBuilder and an AppSubcomponent. The three
 * are read from providers in that order when get() runs, and a null module result raises a
 * NullPointerException. Unlike PlaybackSessionFactory, no EventChainNode is passed; the third
 * argument is an AppSubcomponent.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackSessionFromCourierFactory implements Factory<PlayerComponent> {
  private final MediaPlayerModule module;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * The builder type here is PlayerComponent.PlayerComponentBuilder, not the
   * PlayerComponent.Builder used by PlaybackSessionFactory, so the two factories cannot share a
   * builder provider.
   */
  private final Provider<PlayerComponent.PlayerComponentBuilder> builderProvider;

  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  public PlaybackSessionFromCourierFactory(
      MediaPlayerModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<PlayerComponent.PlayerComponentBuilder> builderProvider,
      Provider<AppSubcomponent> telemetrySubcomponentProvider) {
    this.module = module;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.builderProvider = builderProvider;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
  }

  @Override
  public PlayerComponent get() {
    // An exception in any provider ends get() before the module runs and before the remaining
    // providers are read.
    return provideSession(
        module, serviceSubcomponentProvider.get(), builderProvider.get(), telemetrySubcomponentProvider.get());
  }

  public static PlaybackSessionFromCourierFactory create(
      MediaPlayerModule module,
      Provider<ServiceSubcomponent> serviceSubcomponentProvider,
      Provider<PlayerComponent.PlayerComponentBuilder> builderProvider,
      Provider<AppSubcomponent> telemetrySubcomponentProvider) {
    return new PlaybackSessionFromCourierFactory(module, serviceSubcomponentProvider, builderProvider, telemetrySubcomponentProvider);
  }

  /** Proxies {@link MediaPlayerModule#createMediaPlayerSubcomponent(ServiceSubcomponent, PlayerComponent.PlayerComponentBuilder, AppSubcomponent)}. */
  public static PlayerComponent provideSession(
      MediaPlayerModule instance,
      ServiceSubcomponent serviceSubcomponent,
      PlayerComponent.PlayerComponentBuilder builder,
      AppSubcomponent telemetrySubcomponent) {
    return Preconditions.checkNotNullFromProvides(instance.createMediaPlayerSubcomponent(serviceSubcomponent, builder, telemetrySubcomponent));
  }
}
