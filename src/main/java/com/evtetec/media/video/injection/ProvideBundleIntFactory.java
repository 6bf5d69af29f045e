/*
 * Yields an Integer binge count by resolving a Bundle and handing it to
 * VideoInjection.readBingeCount.
 */
package com.evtetec.media.video.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ProvideBundleIntFactory implements Factory<Integer> {
  private final VideoInjection module;

  private final Provider<Bundle> bundleProvider;

  public ProvideBundleIntFactory(VideoInjection module, Provider<Bundle> bundleProvider) {
    this.module = module;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideBundleIntFactory create(VideoInjection module, Provider<Bundle> bundleProvider) {
    return new ProvideBundleIntFactory(module, bundleProvider);
  }

  /**
   * Returns a primitive int, so unlike the other factories here there is no null check on the
   * result; get() autoboxes the value into Integer.
   */
  public static int readBingeCount(VideoInjection instance, Bundle bundle) {
    return instance.readBingeCount(bundle);
  }

  @Override
  public Integer get() {
    return readBingeCount(module, bundleProvider.get());
  }
}
