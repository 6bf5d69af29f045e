/*
 * Produces a PlayerSideEffectFactory by passing a MediaPlayerManager, a PlayerEventRelay and a
 * CourierRepository to VideoPlayerModule.provideSideEffectFactory. The constructor only stores the
 * module and three providers. get() resolves each provider and routes the values through the
 * static method, which throws NullPointerException if the module returns null. No result is kept,
 * so two get() calls make two module calls.
 */
package com.evtetec.media.video.injection;

import com.evtetec.dtci.cuento.telx.media.MediaPlayerManager;
import com.evtetec.media.common.relay.PlayerEventRelay;
import com.evtetec.media.player.telx.analytics.CourierRepository;
import com.evtetec.media.video.viewmodel.PlayerSideEffectFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideControlsViewModelFactory implements Factory<PlayerSideEffectFactory> {
  private final VideoPlayerModule module;

  /**
   * Supplies the MediaPlayerManager passed first to the module.
   */
  private final Provider<MediaPlayerManager> mediaPlayerBuilderContextProvider;

  private final Provider<PlayerEventRelay> relayProvider;

  private final Provider<CourierRepository> courierRepositoryProvider;

  public ProvideControlsViewModelFactory(VideoPlayerModule module, Provider<MediaPlayerManager> mediaPlayerBuilderContextProvider, Provider<PlayerEventRelay> relayProvider, Provider<CourierRepository> courierRepositoryProvider) {
    this.module = module;
    this.mediaPlayerBuilderContextProvider = mediaPlayerBuilderContextProvider;
    this.relayProvider = relayProvider;
    this.courierRepositoryProvider = courierRepositoryProvider;
  }

  public static ProvideControlsViewModelFactory create(VideoPlayerModule module,
                                                       Provider<MediaPlayerManager> mediaPlayerBuilderContextProvider,
                                                       Provider<PlayerEventRelay> relayProvider,
                                                       Provider<CourierRepository> courierRepositoryProvider) {
    return new ProvideControlsViewModelFactory(module, mediaPlayerBuilderContextProvider, relayProvider, courierRepositoryProvider);
  }

  /**
   * The parameter types all differ, so the compiler rejects a misordered call; the module receives
   * manager, relay, then repository.
   */
  public static PlayerSideEffectFactory provideSideEffectFactory(VideoPlayerModule instance,
                                                                 MediaPlayerManager mediaPlayerBuilderContext,
                                                                 PlayerEventRelay relay,
                                                                 CourierRepository courierRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideSideEffectFactory(mediaPlayerBuilderContext, relay, courierRepository));
  }

  @Override
  public PlayerSideEffectFactory get() {
    // Providers are called left to right, manager, relay, then repository, which matters if any of
    // them has side effects.
    return provideSideEffectFactory(module, mediaPlayerBuilderContextProvider.get(), relayProvider.get(), courierRepositoryProvider.get());
  }
}
