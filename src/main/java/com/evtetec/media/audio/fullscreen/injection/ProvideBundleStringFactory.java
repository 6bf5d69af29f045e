/*
 * Supplies the String that FullscreenScreenModule extracts from a Bundle through getMediaId. A
 * Bundle is resolved on every get(), and a null result throws NullPointerException.
 */
package com.evtetec.media.audio.fullscreen.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * This shares the Factory<String> type with ProvideBundleKeyFactory, so the type alone does not
 * tell the media id from the media type. The wiring decides which one each String parameter
 * receives.
 */
public final class ProvideBundleStringFactory implements Factory<String> {
  private final FullscreenScreenModule component;

  private final Provider<Bundle> bundleProvider;

  public ProvideBundleStringFactory(FullscreenScreenModule component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideBundleStringFactory create(FullscreenScreenModule component,
      Provider<Bundle> bundleProvider) {
    return new ProvideBundleStringFactory(component, bundleProvider);
  }

  public static String provideBundleString(FullscreenScreenModule instance,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaId(bundle));
  }

  @Override
  public String get() {
    return provideBundleString(component, bundleProvider.get());
  }
}
