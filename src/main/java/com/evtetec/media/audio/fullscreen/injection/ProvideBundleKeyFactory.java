/*
 * Supplies a String that FullscreenScreenModule reads out of an Android Bundle through
 * getMediaType. get() pulls a Bundle from bundleProvider on every call and passes it to the static
 * provideBundleKey. That method throws NullPointerException rather than return a null result.
 */
package com.evtetec.media.audio.fullscreen.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ProvideBundleKeyFactory implements Factory<String> {
  private final FullscreenScreenModule component;

  private final Provider<Bundle> bundleProvider;

  public ProvideBundleKeyFactory(FullscreenScreenModule component, Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideBundleKeyFactory create(FullscreenScreenModule component,
      Provider<Bundle> bundleProvider) {
    return new ProvideBundleKeyFactory(component, bundleProvider);
  }

  /**
   * This can be called without a factory instance when the module and Bundle are already at hand.
   */
  public static String provideBundleKey(FullscreenScreenModule instance, Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaType(bundle));
  }

  @Override
  public String get() {
    return provideBundleKey(component, bundleProvider.get());
  }
}
