/*
 * Assembles PlayerDependencies from eight inputs: an EventChainNode, the AppSubcomponent, a
 * PlayerComponent, the ServiceSubcomponent, the CastComponent, a NavigationSubcomponent, a
 * PlayerRepositoryImpl and a ProgressCache. Several of these are the output types of other
 * factories in this package. PlayerProvider yields the player, VideoComponentProvider the
 * navigation subcomponent, and MediaRepositoryProvider the repository, which itself also takes a
 * ProgressCache. Each get() resolves all eight providers and calls provideFullscreenVideoInjection
 * once.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.abcnews.application.injection.AppSubcomponent;
import com.evtetec.abcnews.application.injection.CastComponent;
import com.evtetec.abcnews.application.injection.NavigationSubcomponent;
import com.evtetec.abcnews.application.injection.ServiceSubcomponent;
import com.evtetec.courier.EventChainNode;
import com.evtetec.media.common.progress.ProgressCache;
import com.evtetec.media.player.creation.repository.PlayerRepositoryImpl;
import com.evtetec.media.video.injection.PlayerDependencies;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class VideoMediaComponentProvider implements Factory<PlayerDependencies> {
  private final FullscreenVideoProgressModule module;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Some field names do not match their types: telemetrySubcomponentProvider holds AppSubcomponent
   * and castSubcomponentProvider holds CastComponent. Match fields by type,
   * not name, when rewiring.
   */
  private final Provider<AppSubcomponent> telemetrySubcomponentProvider;

  /**
   * Yields the same PlayerComponent type that MediaSessionControllerProvider also takes as input.
   */
  private final Provider<PlayerComponent> playerProvider;

  private final Provider<ServiceSubcomponent> serviceSubcomponentProvider;

  private final Provider<CastComponent> castSubcomponentProvider;

  private final Provider<NavigationSubcomponent> navigatorSubcomponentProvider;

  private final Provider<PlayerRepositoryImpl> repositoryProvider;

  /**
   * The ProgressCache is passed here directly and is also an input to the repository's own
   * construction. Whether both are the same instance depends on how the binding is scoped, not on
   * this class.
   */
  private final Provider<ProgressCache> progressProvider;

  public VideoMediaComponentProvider(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<PlayerComponent> playerProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<CastComponent> castSubcomponentProvider, Provider<NavigationSubcomponent> navigatorSubcomponentProvider, Provider<PlayerRepositoryImpl> repositoryProvider, Provider<ProgressCache> progressProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.telemetrySubcomponentProvider = telemetrySubcomponentProvider;
    this.playerProvider = playerProvider;
    this.serviceSubcomponentProvider = serviceSubcomponentProvider;
    this.castSubcomponentProvider = castSubcomponentProvider;
    this.navigatorSubcomponentProvider = navigatorSubcomponentProvider;
    this.repositoryProvider = repositoryProvider;
    this.progressProvider = progressProvider;
  }

  public static VideoMediaComponentProvider create(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<AppSubcomponent> telemetrySubcomponentProvider, Provider<PlayerComponent> playerProvider, Provider<ServiceSubcomponent> serviceSubcomponentProvider, Provider<CastComponent> castSubcomponentProvider, Provider<NavigationSubcomponent> navigatorSubcomponentProvider, Provider<PlayerRepositoryImpl> repositoryProvider, Provider<ProgressCache> progressProvider) {
      return new VideoMediaComponentProvider(module, courierProvider, telemetrySubcomponentProvider, playerProvider, serviceSubcomponentProvider, castSubcomponentProvider, navigatorSubcomponentProvider, repositoryProvider, progressProvider);
  }

  public static PlayerDependencies proxyProvideVideoMediaComponent(FullscreenVideoProgressModule instance, EventChainNode eventChainNode, AppSubcomponent telemetrySubcomponent, PlayerComponent player, ServiceSubcomponent serviceSubcomponent, CastComponent castSubcomponent, NavigationSubcomponent navigatorSubcomponent, PlayerRepositoryImpl repository, ProgressCache progressCache) {
    // The parameter order is event node, AppSubcomponent, player, service, cast, navigation,
    // repository, progress, matching provideFullscreenVideoInjection. The eight types are all
    // distinct, so a swapped pair fails to compile rather than wiring the wrong object. A null
    // result throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenVideoInjection(eventChainNode, telemetrySubcomponent, player, serviceSubcomponent, castSubcomponent, navigatorSubcomponent, repository, progressCache));
  }

  @Override
  public PlayerDependencies get() {
    // The eight get() calls run left to right, courier first and progress last, before the module
    // runs. An exception from any provider stops construction.
    return proxyProvideVideoMediaComponent(module, courierProvider.get(), telemetrySubcomponentProvider.get(), playerProvider.get(), serviceSubcomponentProvider.get(), castSubcomponentProvider.get(), navigatorSubcomponentProvider.get(), repositoryProvider.get(), progressProvider.get());
  }
}
