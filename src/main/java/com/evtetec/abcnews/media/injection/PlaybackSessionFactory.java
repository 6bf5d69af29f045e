/*
 * Builds a PlayerComponent for fullscreen video by handing a ServiceSubcomponent, a
 * PlayerComponent.Builder and an EventChainNode to
 * FullscreenVideoPlayerModule.createMediaPlayerSubcomponent. All three come from providers, read
 * inside get() in that order. The static provideSession makes the call and checks the result for
 * null. The EventChainNode slot takes the type that CourierFactory and its sibling factories
 * produce.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;

import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlaybackSessionFactory implements Factory<PlayerComponent> {
  private final FullscreenVideoPlayerModule module;

  /**
   * Despite its name, this supplies a ServiceSubcomponent, the first module argument.
   */
  private final Provider<ServiceSubcomponent> applicationProvider;

  /**
   * Supplies the PlayerComponent.Builder, the second module argument.
   */
  private final Provider<PlayerComponent.Builder> callbackProvider;

  private final Provider<EventChainNode> courierProvider;

  public PlaybackSessionFactory(
      FullscreenVideoPlayerModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<PlayerComponent.Builder> callbackProvider,
      Provider<EventChainNode> courierProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.callbackProvider = callbackProvider;
    this.courierProvider = courierProvider;
  }

  @Override
  public PlayerComponent get() {
    // If the ServiceSubcomponent provider throws, neither the builder nor the EventChainNode is
    // requested.
    return provideSession(
        module, applicationProvider.get(), callbackProvider.get(), courierProvider.get());
  }

  public static PlaybackSessionFactory create(
      FullscreenVideoPlayerModule module,
      Provider<ServiceSubcomponent> applicationProvider,
      Provider<PlayerComponent.Builder> callbackProvider,
      Provider<EventChainNode> courierProvider) {
    return new PlaybackSessionFactory(module, applicationProvider, callbackProvider, courierProvider);
  }

  /** Proxies {@link FullscreenVideoPlayerModule#createMediaPlayerSubcomponent(ServiceSubcomponent, PlayerComponent.Builder, EventChainNode)}. */
  public static PlayerComponent provideSession(
      FullscreenVideoPlayerModule instance,
      ServiceSubcomponent application,
      PlayerComponent.Builder callback,
      EventChainNode node) {
    return Preconditions.checkNotNullFromProvides(instance.createMediaPlayerSubcomponent(application, callback, node));
  }
}
