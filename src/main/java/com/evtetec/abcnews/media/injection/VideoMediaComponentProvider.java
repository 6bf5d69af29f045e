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

/**
 * Assembles PlayerDependencies for fullscreen video from eight inputs through
 * FullscreenVideoProgressModule. Factories for PlayerComponent, NavigationSubcomponent,
 * PlayerRepositoryImpl and MediaSessionCompat-based types also live in this package.
 */
public final class VideoMediaComponentProvider implements Factory<PlayerDependencies> {
  private final FullscreenVideoProgressModule module;

  private final Provider<EventChainNode> courierProvider;

  /**
   * Field names do not match their types: config holds AppSubcomponent, settings holds
   * CastComponent, and videoComponentProvider holds NavigationSubcomponent. Match fields by type,
   * not name, when rewiring.
   */
  private final Provider<AppSubcomponent> configProvider;

  private final Provider<PlayerComponent> playerProvider;

  private final Provider<ServiceSubcomponent> appProvider;

  private final Provider<CastComponent> settingsProvider;

  private final Provider<NavigationSubcomponent> videoComponentProvider;

  private final Provider<PlayerRepositoryImpl> repositoryProvider;

  private final Provider<ProgressCache> progressProvider;

  public VideoMediaComponentProvider(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<AppSubcomponent> configProvider, Provider<PlayerComponent> playerProvider, Provider<ServiceSubcomponent> appProvider, Provider<CastComponent> settingsProvider, Provider<NavigationSubcomponent> videoComponentProvider, Provider<PlayerRepositoryImpl> repositoryProvider, Provider<ProgressCache> progressProvider) {
    this.module = module;
    this.courierProvider = courierProvider;
    this.configProvider = configProvider;
    this.playerProvider = playerProvider;
    this.appProvider = appProvider;
    this.settingsProvider = settingsProvider;
    this.videoComponentProvider = videoComponentProvider;
    this.repositoryProvider = repositoryProvider;
    this.progressProvider = progressProvider;
  }

  public static VideoMediaComponentProvider create(FullscreenVideoProgressModule module, Provider<EventChainNode> courierProvider, Provider<AppSubcomponent> configProvider, Provider<PlayerComponent> playerProvider, Provider<ServiceSubcomponent> appProvider, Provider<CastComponent> settingsProvider, Provider<NavigationSubcomponent> videoComponentProvider, Provider<PlayerRepositoryImpl> repositoryProvider, Provider<ProgressCache> progressProvider) {
      return new VideoMediaComponentProvider(module, courierProvider, configProvider, playerProvider, appProvider, settingsProvider, videoComponentProvider, repositoryProvider, progressProvider);
  }

  /**
   * Static form; arguments go to provideFullscreenVideoInjection in the order listed here.
   */
  public static PlayerDependencies proxyProvideVideoMediaComponent(FullscreenVideoProgressModule instance, EventChainNode eventChainNode, AppSubcomponent config, PlayerComponent player, ServiceSubcomponent app, CastComponent settings, NavigationSubcomponent videoComponent, PlayerRepositoryImpl repository, ProgressCache progressCache) {
    return Preconditions.checkNotNullFromProvides(instance.provideFullscreenVideoInjection(eventChainNode, config, player, app, settings, videoComponent, repository, progressCache));
  }

  @Override
  public PlayerDependencies get() {
    // All eight Providers are resolved in declaration order on every call, and nothing is reused
    // between calls.
    return proxyProvideVideoMediaComponent(module, courierProvider.get(), configProvider.get(), playerProvider.get(), appProvider.get(), settingsProvider.get(), videoComponentProvider.get(), repositoryProvider.get(), progressProvider.get());
  }
}
