/*
 * Supplies the set of Moshi JsonAdapter.Factory objects to Dagger: get() passes the stored
 * JsonAdapterFactories to provideAdapters, which asks it for the set.
 */
package com.evtetec.cuento.injection.networking;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AdaptersSetFactory implements Factory<Set<com.squareup.moshi.JsonAdapter.Factory>> {
  private final JsonAdapterFactories module;

  public AdaptersSetFactory(JsonAdapterFactories module) {
    this.module = module;
  }

  @Override
  public Set<com.squareup.moshi.JsonAdapter.Factory> get() {
    return provideAdapters(module);
  }

  public static Set<com.squareup.moshi.JsonAdapter.Factory> provideAdapters(JsonAdapterFactories jsonAdapterFactories) {
    // Throws NullPointerException when the module returns null, so get() never yields null.
    return Preconditions.checkNotNullFromProvides(jsonAdapterFactories.jsonAdapterFactories());
  }

}
