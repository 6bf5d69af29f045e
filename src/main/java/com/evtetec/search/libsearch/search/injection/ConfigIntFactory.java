/*
 * Produces an Integer binding by handing a resolved IntegerResourceProvider to
 * SearchModule.getVerticalItemDecorationSpace. The provider is resolved on each get() call, and
 * the module's int result is boxed on return.
 */
package com.evtetec.search.libsearch.search.injection;

import com.evtetec.helper.app.IntegerResourceProvider;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class ConfigIntFactory implements Factory<Integer> {
  private final SearchModule module;

  private final Provider<IntegerResourceProvider> integerHelper;

  public ConfigIntFactory(SearchModule module, Provider<IntegerResourceProvider> integerHelper) {
    this.module = module;
    this.integerHelper = integerHelper;
  }

  @Override
  public Integer get() {
    return provideConfigInt(module, integerHelper.get());
  }

  public static ConfigIntFactory create(SearchModule module, Provider<IntegerResourceProvider> integerHelper) {
    return new ConfigIntFactory(module, integerHelper);
  }

  /**
   * The result is a primitive int and cannot be null, so no null check applies here.
   */
  public static int provideConfigInt(SearchModule instance, IntegerResourceProvider integerHelper) {
    return instance.getVerticalItemDecorationSpace(integerHelper);
  }
}
