package com.evtetec.search.libsearch.search.injection;

import com.evtetec.helper.app.IntegerResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

/**
 * Supplies the vertical item decoration space from SearchModule, read through the integer resource
 * provider.
 */
public final class ConfigIntFactory implements Factory<Integer> {
  private final SearchModule module;

  private final Provider<IntegerResourceProvider> config;

  public ConfigIntFactory(SearchModule module, Provider<IntegerResourceProvider> config) {
    this.module = module;
    this.config = config;
  }

  @Override
  public Integer get() {
    // The resource provider is resolved on every get(), and the primitive result is boxed into an
    // Integer.
    return provideConfigInt(module, config.get());
  }

  public static ConfigIntFactory create(SearchModule module, Provider<IntegerResourceProvider> config) {
    return new ConfigIntFactory(module, config);
  }

  public static int provideConfigInt(SearchModule instance, IntegerResourceProvider config) {
    return instance.getVerticalItemDecorationSpace(config);
  }
}
