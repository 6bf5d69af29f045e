/*
 * Supplies an Integer that ImageGalleryModule.getInitialPhotoPosition computes from a Bundle.
 * proxyInt returns a primitive int, so there is no null check, and get() boxes the value.
 * ViewStateFactory takes a Provider<Integer> and unboxes its value.
 */
package com.evtetec.gallery.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class IntBundleFactory implements Factory<Integer> {
  private final ImageGalleryModule module;

  private final Provider<Bundle> bundleProvider;

  public IntBundleFactory(ImageGalleryModule module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static IntBundleFactory create(ImageGalleryModule module, Provider<Bundle> bundleProvider) {
    return new IntBundleFactory(module, bundleProvider);
  }

  public static int proxyInt(ImageGalleryModule module, Bundle bundle) {
    // The module's int is passed through unchanged, and no range check happens here.
    return module.getInitialPhotoPosition(bundle);
  }

  @Override
  public Integer get() {
    return proxyInt(module,bundleProvider.get());
  }
}
