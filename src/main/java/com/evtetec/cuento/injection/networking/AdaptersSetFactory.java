package com.evtetec.cuento.injection.networking;

import com.evtetec.cuento.injection.networking.Factory;
import dagger.internal.Preconditions;

import java.util.Set;

public final class AdaptersSetFactory implements Factory<Set<com.squareup.moshi.h.d>> {

  /**
   * Returns the factories' set as given; a null from jsonAdapterFactories() throws instead.
   */
  public static Set<com.squareup.moshi.h.d> provideAdapters(JsonAdapterFactories jsonAdapterFactories) {
    return Preconditions.checkNotNullFromProvides(jsonAdapterFactories.jsonAdapterFactories());
  }

}
