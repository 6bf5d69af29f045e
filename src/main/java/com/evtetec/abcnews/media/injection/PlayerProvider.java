/*
 * Builds a PlayerComponent with FullscreenVideoProgressModule.createMediaPlayerSubcomponent, which
 * receives an EventChainNode, the ServiceSubcomponent and a PlayerComponent.Builder. The component
 * it returns is the first input of MediaSessionControllerProvider and one input of
 * VideoMediaComponentProvider.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.courier.EventChainNode;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProvider implements Factory<PlayerComponent> {
  private final FullscreenVideoProgressModule module;

  private final Provider<EventChainNode> courierProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  /**
   * A builder for the same type this factory yields. It is handed to the module whole, and the
   * module returns the component.
   */
  private final Provider<PlayerComponent.Builder> playerBuilderProvider;

  public PlayerProvider(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<PlayerComponent.Builder> playerBuilderProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.playerBuilderProvider = playerBuilderProvider;
  }

  public static PlayerProvider create(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<PlayerComponent.Builder> playerBuilderProvider) {
      return new PlayerProvider(module, courierProvider, serviceSubcomponentProvider, playerBuilderProvider);
  }

  public static PlayerComponent proxyProvidePlayer(FullscreenVideoProgressModule instance, EventChainNode courier, ServiceSubcomponent serviceSubcomponent, PlayerComponent.Builder builder) {
    // A null component from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createMediaPlayerSubcomponent(courier, serviceSubcomponent, builder));
  }

  @Override
  public PlayerComponent get() {
    // Arguments are resolved left to right: event node, then subcomponent, then builder.
    return proxyProvidePlayer(module, courierProvider.get(), serviceSubcomponentProvider.get(), playerBuilderProvider.get());
  }
}
