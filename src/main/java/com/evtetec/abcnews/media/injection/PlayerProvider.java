package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Creates the PlayerComponent from a courier, the ServiceSubcomponent and a
 * PlayerComponent.Builder. Other factories in this package take PlayerComponent as an input.
 */
public final class PlayerProvider implements Factory<PlayerComponent> {
  private final FullscreenVideoProgressModule module;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<ServiceSubcomponent> appProvider;

  private final Provider<PlayerComponent.Builder> playerBuilderProvider;

  public PlayerProvider(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> appProvider, Provider<PlayerComponent.Builder> playerBuilderProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.appProvider = appProvider;
    this.playerBuilderProvider = playerBuilderProvider;
  }

  public static PlayerProvider create(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> appProvider, Provider<PlayerComponent.Builder> playerBuilderProvider) {
      return new PlayerProvider(module, courierProvider, appProvider, playerBuilderProvider);
  }

  /**
   * Static form taking the courier, app and builder already resolved; the builder goes last to
   * createMediaPlayerSubcomponent.
   */
  public static PlayerComponent proxyProvidePlayer(FullscreenVideoProgressModule instance, EventChainNode courier, ServiceSubcomponent app, PlayerComponent.Builder builder) {
    return Preconditions.checkNotNullFromProvides(instance.createMediaPlayerSubcomponent(courier, app, builder));
  }

  @Override
  public PlayerComponent get() {
    // A builder is requested from playerBuilderProvider on every call, along with the courier and
    // the app.
    return proxyProvidePlayer(module, courierProvider.get(), appProvider.get(), playerBuilderProvider.get());
  }
}
