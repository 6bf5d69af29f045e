/*
 * Supplies a String by taking a Bundle from its provider on each get() and passing it to
 * HomeModule2.getTabNameArgument. A null result is handed on unchanged rather than rejected.
 */
package com.evtetec.activity.home.injection;

import android.os.Bundle;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeBundleKeyFactory implements Factory<String> {
  private final HomeModule2 component;

  private final Provider<Bundle> bundleProvider;

  public HomeBundleKeyFactory(HomeModule2 component, Provider<Bundle> bundleProvider) {
    this.component = component;
    this.bundleProvider = bundleProvider;
  }

  @Override
  public String get() {
    // The Bundle is fetched anew on every call, so no value is cached here.
    return proxyProvideKey(component, bundleProvider.get());
  }

  public static HomeBundleKeyFactory create(HomeModule2 component, Provider<Bundle> bundleProvider) {
    return new HomeBundleKeyFactory(component, bundleProvider);
  }

  // The provided value may be null, so it is not checked.
  public static String proxyProvideKey(HomeModule2 instance, Bundle bundle) {
    return instance.getTabNameArgument(bundle);
  }
}
