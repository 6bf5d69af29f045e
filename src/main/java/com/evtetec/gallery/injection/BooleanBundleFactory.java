/*
 * Supplies a Boolean that ImageGalleryModule.isRecirculationEnabled reads from a Bundle.
 * proxyBoolean returns a primitive, so no null check applies, and get() boxes the value to satisfy
 * Factory<Boolean>.
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class BooleanBundleFactory implements Factory<Boolean> {
  private final ImageGalleryModule module;

  /**
   * Read on each get(), and the Bundle is passed to the module unchanged.
   */
  private final Provider<Bundle> bundleProvider;

  public BooleanBundleFactory(ImageGalleryModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static BooleanBundleFactory create(ImageGalleryModule module, Provider<Bundle> bundleProvider) {
    return new BooleanBundleFactory(module, bundleProvider);
  }

  public static boolean proxyBoolean(ImageGalleryModule module, Bundle bundle) {
    return module.isRecirculationEnabled(bundle);
  }

  @Override
  public Boolean get() {
    return proxyBoolean(module,bundleProvider.get());
  }
}
