/*
 * Assembles PlayerDependencies for the fullscreen video player from a courier EventChainNode, a
 * PlayerRepositoryImpl and five components: AppSubcomponent, PlayerComponent, ServiceSubcomponent,
 * CastComponent and NavigationSubcomponent. It passes them to
 * FullscreenVideoPlayerModule.provideFullscreenVideoInjection, so the module, not this class,
 * decides what it takes from each component. The seven providers are resolved only in get(), so
 * all five components must be obtainable at that moment. The static provideVideoInjection accepts
 * resolved values for callers that build them elsewhere.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl;
import com.evtetec.media.video.injection.PlayerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoInjectionProvider implements Factory<PlayerDependencies> {
  private final FullscreenVideoPlayerModule module;

  private final Provider<EventChainNode> courier;

  private final Provider<AppSubcomponent> appSubcomponent;

  private final Provider<PlayerComponent> playerComponent;

  private final Provider<ServiceSubcomponent> serviceSubcomponent;

  private final Provider<CastComponent> castComponent;

  private final Provider<NavigationSubcomponent> navigationSubcomponent;

  /**
   * The concrete PlayerRepositoryImpl is requested here, not the PlayerRepository type that
   * PlayerRepositoryProvider supplies, so Dagger's exact-type matching keeps that factory from
   * filling this input.
   */
  private final Provider<PlayerRepositoryImpl> playerRepositoryImpl;

  public VideoInjectionProvider(FullscreenVideoPlayerModule module,
      Provider<EventChainNode> courier, Provider<AppSubcomponent> appSubcomponent,
      Provider<PlayerComponent> playerComponent,
      Provider<ServiceSubcomponent> serviceSubcomponent,
      Provider<CastComponent> castComponent,
      Provider<NavigationSubcomponent> navigationSubcomponent,
      Provider<PlayerRepositoryImpl> playerRepositoryImpl) {
    this.module = module;
    this.courier = courier;
    this.appSubcomponent = appSubcomponent;
    this.playerComponent = playerComponent;
    this.serviceSubcomponent = serviceSubcomponent;
    this.castComponent = castComponent;
    this.navigationSubcomponent = navigationSubcomponent;
    this.playerRepositoryImpl = playerRepositoryImpl;
  }

  public static VideoInjectionProvider create(FullscreenVideoPlayerModule module,
      Provider<EventChainNode> courier, Provider<AppSubcomponent> appSubcomponent,
      Provider<PlayerComponent> playerComponent,
      Provider<ServiceSubcomponent> serviceSubcomponent,
      Provider<CastComponent> castComponent,
      Provider<NavigationSubcomponent> navigationSubcomponent,
      Provider<PlayerRepositoryImpl> playerRepositoryImpl) {
    return new VideoInjectionProvider(module, courier, appSubcomponent, playerComponent, serviceSubcomponent, castComponent, navigationSubcomponent, playerRepositoryImpl);
  }

  public static PlayerDependencies provideVideoInjection(FullscreenVideoPlayerModule module,
      EventChainNode courier, AppSubcomponent appSubcomponent,
      PlayerComponent playerComponent, ServiceSubcomponent serviceSubcomponent,
      CastComponent castComponent, NavigationSubcomponent navigationSubcomponent,
      PlayerRepositoryImpl playerRepositoryImpl) {
    return Preconditions.checkNotNullFromProvides(module.provideFullscreenVideoInjection(courier, appSubcomponent, playerComponent, serviceSubcomponent, castComponent, navigationSubcomponent, playerRepositoryImpl));
  }

  @Override
  public PlayerDependencies get() {
    // Resolution runs left to right from courier to playerRepositoryImpl, and an exception in any
    // provider stops creation before the module is called.
    return provideVideoInjection(module, courier.get(), appSubcomponent.get(), playerComponent.get(), serviceSubcomponent.get(), castComponent.get(), navigationSubcomponent.get(), playerRepositoryImpl.get());
  }
}
