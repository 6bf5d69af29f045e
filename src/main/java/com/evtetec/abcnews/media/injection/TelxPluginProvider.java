/*
 * Builds the TransformingPlayerPlugin by passing a CourierRepository and a Set of TelxProcessor to
 * MediaPlayerModule2.createAnalyticsPlugin. The set has the same type that TelxListenerSetProvider
 * returns.
 */
package com.evtetec.abcnews.media.injection;

import com.evtetec.media.plugin.TransformingPlayerPlugin;
import com.evtetec.media.player.telx.analytics.CourierRepository;
import com.evtetec.telx.TelxProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import java.util.Set;

public final class TelxPluginProvider implements Factory<TransformingPlayerPlugin> {
  private final MediaPlayerModule2 module;

  private final Provider<CourierRepository> courierRepositoryProvider;

  /**
   * Yields the whole set at once. An empty set reaches the module unchanged, since nothing here
   * checks its size.
   */
  private final Provider<Set<TelxProcessor>> sessionsProvider;

  public TelxPluginProvider(MediaPlayerModule2 module, Provider<CourierRepository> courierRepositoryProvider, Provider<Set<TelxProcessor>> sessionsProvider) {
    this.module = module;
    this.courierRepositoryProvider = courierRepositoryProvider;
    this.sessionsProvider = sessionsProvider;
  }

  public static TelxPluginProvider create(MediaPlayerModule2 module, Provider<CourierRepository> courierRepositoryProvider, Provider<Set<TelxProcessor>> sessionsProvider) {
      return new TelxPluginProvider(module, courierRepositoryProvider, sessionsProvider);
  }

  public static TransformingPlayerPlugin proxyProvideTelxPlugin(MediaPlayerModule2 instance, CourierRepository courierRepository, Set<TelxProcessor> sessions) {
    // A null plugin from the module throws a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.createAnalyticsPlugin(courierRepository, sessions));
  }

  @Override
  public TransformingPlayerPlugin get() {
    // The repository is resolved before the set.
    return proxyProvideTelxPlugin(module, courierRepositoryProvider.get(), sessionsProvider.get());
  }
}
