/*
 * Supplies the Map of String pairs that FullscreenScreenModule extracts from a Bundle through
 * getMediaParams. get() resolves a Bundle on every call and forwards it through the static
 * provideBundleMap, which throws NullPointerException if the map is null.
 */
package com.evtetec.media.audio.fullscreen.injection;

import android.os.Bundle;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import java.util.Map;

import javax.inject.Provider;

public final class ProvideBundleMapFactory implements Factory<Map<String, String>> {
  private final FullscreenScreenModule component;

  private final Provider<Bundle> bundleProvider;

  public ProvideBundleMapFactory(FullscreenScreenModule component,
      Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  public static ProvideBundleMapFactory create(FullscreenScreenModule component,
      Provider<Bundle> bundleProvider) {
    return new ProvideBundleMapFactory(component, bundleProvider);
  }

  /**
   * An empty map passes the check and is returned unchanged; only a null map throws.
   */
  public static Map<String, String> provideBundleMap(FullscreenScreenModule instance,
      Bundle bundle) {
    return Preconditions.checkNotNullFromProvides(instance.getMediaParams(bundle));
  }

  @Override
  public Map<String, String> get() {
    return provideBundleMap(component, bundleProvider.get());
  }
}
