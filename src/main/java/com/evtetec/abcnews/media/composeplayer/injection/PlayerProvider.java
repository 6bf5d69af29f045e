/*
 * Produces the PlayerAnalyticsTracker from four inputs: an EventChainNode, a MediaPlayerManager, a
 * FeatureContext.Builder and a CourierRepository. Each input is held as a Provider and resolved
 * only inside get(), so building this factory creates none of them. get() then routes the resolved
 * values through the static providePlayer, which forwards them unchanged and in the same order to
 * PlayerModule.provideTracker.
 */
package com.evtetec.abcnews.media.composeplayer.injection;

import com.evtetec.abcnews.media.composeplayer.PlayerAnalyticsTracker;
import com.evtetec.courier.EventChainNode;
import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.player.telx.analytics.CourierRepository;
import com.evtetec.model.core.FeatureContext;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlayerProvider implements Factory<PlayerAnalyticsTracker> {
  private final PlayerModule module;

  private final Provider<EventChainNode> courier;

  private final Provider<MediaPlayerManager> mediaPlayerManager;

  private final Provider<FeatureContext.Builder> featureContextBuilder;

  private final Provider<CourierRepository> courierRepository;

  public PlayerProvider(PlayerModule module, Provider<EventChainNode> courier,
      Provider<MediaPlayerManager> mediaPlayerManager,
      Provider<FeatureContext.Builder> featureContextBuilder,
      Provider<CourierRepository> courierRepository) {
    this.module = module;
    this.courier = courier;
    this.mediaPlayerManager = mediaPlayerManager;
    this.featureContextBuilder = featureContextBuilder;
    this.courierRepository = courierRepository;
  }

  public static PlayerProvider create(PlayerModule module,
      Provider<EventChainNode> courier, Provider<MediaPlayerManager> mediaPlayerManager,
      Provider<FeatureContext.Builder> featureContextBuilder,
      Provider<CourierRepository> courierRepository) {
    return new PlayerProvider(module, courier, mediaPlayerManager, featureContextBuilder, courierRepository);
  }

  public static PlayerAnalyticsTracker providePlayer(PlayerModule module,
      EventChainNode courier, MediaPlayerManager mediaPlayerManager,
      FeatureContext.Builder featureContextBuilder, CourierRepository courierRepository) {
    // The argument order must match provideTracker's signature, and the module's return value is
    // null-checked, so a null result throws a NullPointerException instead of being injected.
    return Preconditions.checkNotNullFromProvides(module.provideTracker(courier, mediaPlayerManager, featureContextBuilder, courierRepository));
  }

  @Override
  public PlayerAnalyticsTracker get() {
    // Providers are resolved left to right, courier first, so any construction they trigger
    // happens in that order on every call.
    return providePlayer(module, courier.get(), mediaPlayerManager.get(), featureContextBuilder.get(), courierRepository.get());
  }
}
