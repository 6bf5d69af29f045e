/*
 * Builds a PlayerAnalyticsTracker by passing four injected dependencies to
 * ExtendedPlayerModule.provideComposePlayerTracker. The factory holds one Provider per dependency
 * and resolves each only when get is called. As a result, every get call pulls values from the
 * providers again and calls the module again, so any reuse of a single tracker must come from the
 * providers or from whatever wraps this factory. The static method lets callers that already hold
 * the four instances skip the providers and get the same null check.
 */
package com.evtetec.abcnews.extendedplayer.injection.compose;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.player.telx.analytics.CourierRepository;
import com.evtetec.model.core.FeatureContext;

public final class ComposePlayerProvider implements dagger.internal.Factory<PlayerAnalyticsTracker> {
  /**
   * Equivalent to the public constructor: the providers are stored but not resolved, so nothing is
   * built until get runs.
   */
  public static ComposePlayerProvider create(ExtendedPlayerModule extendedPlayerModule,
      javax.inject.Provider<EventChainNode> courierProvider,
      javax.inject.Provider<MediaPlayerManager> cuentoProvider, javax.inject.Provider<FeatureContext.Builder> coreModelProvider,
      javax.inject.Provider<CourierRepository> analyticsProvider) {
    return new ComposePlayerProvider(extendedPlayerModule, courierProvider, cuentoProvider, coreModelProvider, analyticsProvider);
  }

  public static PlayerAnalyticsTracker provideComposePlayer(
      ExtendedPlayerModule extendedPlayerModule, EventChainNode courier, MediaPlayerManager cuento,
      FeatureContext.Builder builder, CourierRepository analytics) {
    // checkNotNullFromProvides turns a null tracker into a NullPointerException.
    return dagger.internal.Preconditions.checkNotNullFromProvides(
        extendedPlayerModule.provideComposePlayerTracker(courier, cuento, builder, analytics));
  }

  @Override
  public PlayerAnalyticsTracker get() {
    // Providers are resolved in argument order: courier, cuento, the core model builder, then
    // analytics.
    return provideComposePlayer(this.playerModule, this.courierProvider.get(),
        this.cuentoProvider.get(),
        this.coreModelProvider.get(), this.analyticsProvider.get());
  }
  private final javax.inject.Provider<CourierRepository> analyticsProvider;
  private final javax.inject.Provider<EventChainNode> courierProvider;
  private final javax.inject.Provider<MediaPlayerManager> cuentoProvider;
  private final javax.inject.Provider<FeatureContext.Builder> coreModelProvider;
  private final ExtendedPlayerModule playerModule;
  public ComposePlayerProvider(ExtendedPlayerModule extendedPlayerModule,
      javax.inject.Provider<EventChainNode> courierProvider,
      javax.inject.Provider<MediaPlayerManager> cuentoProvider, javax.inject.Provider<FeatureContext.Builder> coreModelProvider,
      javax.inject.Provider<CourierRepository> analyticsProvider) {
    this.playerModule = extendedPlayerModule;
    this.courierProvider = courierProvider;
    this.cuentoProvider = cuentoProvider;
    this.coreModelProvider = coreModelProvider;
    this.analyticsProvider = analyticsProvider;
  }
}
