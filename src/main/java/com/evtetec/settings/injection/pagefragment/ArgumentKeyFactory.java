/*
 * Supplies a String read from an argument Bundle by PageFragmentBindingsModule.readPageId. A fresh
 * Bundle is fetched from the provider on each get().
 */
package com.evtetec.settings.injection.pagefragment;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class ArgumentKeyFactory implements Factory<String> {
  private final PageFragmentBindingsModule module;

  private final Provider<Bundle> bundleProvider;

  public ArgumentKeyFactory(PageFragmentBindingsModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ArgumentKeyFactory create(PageFragmentBindingsModule module,
      Provider<Bundle> bundleProvider) {
    return new ArgumentKeyFactory(module, bundleProvider);
  }

  /**
   * Callable without a factory instance. A null id from readPageId is turned into a
   * NullPointerException by checkNotNullFromProvides instead of being injected.
   */
  public static String provideArgumentKey(PageFragmentBindingsModule module, Bundle bundle) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.readPageId(bundle));
  }

  @Override
  public String get() {
    return provideArgumentKey(module, bundleProvider.get());
  }
}
