/*
 * Adapts NetworkModule.provideMoshi to Dagger's Provider interface: get() pulls the current
 * adapter set from adaptersProvider, then hands it with the module to the static provideMoshi.
 */
package com.evtetec.cuento.injection.networking;

import com.squareup.moshi.Moshi;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

import javax.inject.Provider;

/**
 * Builds Moshi from the adapter set through NetworkModule.provideMoshi, again on every get().
 */
public final class MoshiFactory implements Factory<Moshi> {
  private final NetworkModule module;

  /**
   * Queried inside get(), so the adapter set used is whatever this provider returns at call time,
   * not a value taken in the constructor.
   */
  private final Provider<Set<com.squareup.moshi.JsonAdapter.Factory>> adaptersProvider;

  public MoshiFactory(NetworkModule module, Provider<Set<com.squareup.moshi.JsonAdapter.Factory>> adaptersProvider) {
    this.module = module;
    this.adaptersProvider = adaptersProvider;
  }

  public static MoshiFactory create(NetworkModule module, Provider<Set<com.squareup.moshi.JsonAdapter.Factory>> adaptersProvider) {
    return new MoshiFactory(module, adaptersProvider);
  }

  public static Moshi provideMoshi(NetworkModule instance, Set<com.squareup.moshi.JsonAdapter.Factory> adapters) {
    // A null from the module method ends in NullPointerException here.
    return Preconditions.checkNotNullFromProvides(instance.provideMoshi(adapters));
  }

  @Override
  public Moshi get() {
    return provideMoshi(module, adaptersProvider.get());
  }
}
