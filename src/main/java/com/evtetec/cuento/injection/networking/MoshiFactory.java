package com.evtetec.cuento.injection.networking;

import com.squareup.moshi.u;

import com.evtetec.cuento.injection.networking.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds u from the adapter set through NetworkModule.provideMoshi, again on every get().
 */
public final class MoshiFactory implements Factory<u> {
  private final NetworkModule module;

  private final Provider<Set<com.squareup.moshi.h.d>> adaptersProvider;

  public MoshiFactory(NetworkModule module, Provider<Set<com.squareup.moshi.h.d>> adaptersProvider) {
    this.module = module;
    this.adaptersProvider = adaptersProvider;
  }

  public static MoshiFactory create(NetworkModule module, Provider<Set<com.squareup.moshi.h.d>> adaptersProvider) {
    return new MoshiFactory(module, adaptersProvider);
  }

  /**
   * A null from provideMoshi throws instead of being returned.
   */
  public static u provideMoshi(NetworkModule instance, Set<com.squareup.moshi.h.d> adapters) {
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(adapters));
  }

  @Override
  public u get() {
    return provideMoshi(module, adaptersProvider.get());
  }
}
