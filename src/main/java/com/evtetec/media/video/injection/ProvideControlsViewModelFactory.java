package com.evtetec.media.video.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.common.relay.PlayerEventRelay;
import com.evtetec.media.player.telx.analytics.CourierRepository;
import com.evtetec.media.video.viewmodel.PlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Provides the PlayerSideEffectFactory that the module builds from the media player manager, the
 * player event relay and the analytics repository.
 */
public final class ProvideControlsViewModelFactory implements Factory<PlayerSideEffectFactory> {
  private final VideoPlayerModule module;

  private final Provider<MediaPlayerManager> telxMediaProvider;

  private final Provider<PlayerEventRelay> relayProvider;

  private final Provider<CourierRepository> analyticsProvider;

  public ProvideControlsViewModelFactory(VideoPlayerModule module, Provider<MediaPlayerManager> telxMediaProvider, Provider<PlayerEventRelay> relayProvider, Provider<CourierRepository> analyticsProvider) {
    this.module = module;
    this.telxMediaProvider = telxMediaProvider;
    this.relayProvider = relayProvider;
    this.analyticsProvider = analyticsProvider;
  }

  public static ProvideControlsViewModelFactory create(VideoPlayerModule module,
                                                       Provider<MediaPlayerManager> telxMediaProvider,
                                                       Provider<PlayerEventRelay> relayProvider,
                                                       Provider<CourierRepository> analyticsProvider) {
    return new ProvideControlsViewModelFactory(module, telxMediaProvider, relayProvider, analyticsProvider);
  }

  /**
   * Arguments reach provideSideEffectFactory in the order media manager, relay, analytics. The
   * types differ, so a reordering fails to compile.
   */
  public static PlayerSideEffectFactory provideSideEffectFactory(VideoPlayerModule instance,
                                                                 MediaPlayerManager telxMedia,
                                                                 PlayerEventRelay relay,
                                                                 CourierRepository analytics) {
    // A null PlayerSideEffectFactory throws NullPointerException here instead of reaching the view
    // model.
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory(telxMedia, relay, analytics));
  }

  @Override
  public PlayerSideEffectFactory get() {
    // Each call resolves all three providers and goes through the module again. This class reuses
    // nothing.
    return provideSideEffectFactory(module, telxMediaProvider.get(), relayProvider.get(), analyticsProvider.get());
  }
}
