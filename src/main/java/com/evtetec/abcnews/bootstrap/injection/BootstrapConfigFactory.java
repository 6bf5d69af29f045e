/*
 * Supplies the AppGoogleUpdateManagerFactory by asking BootstrapModule for it with no inputs;
 * BootstrapActivityFactory takes this type as its last dependency.
 */
package com.evtetec.abcnews.bootstrap.injection;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BootstrapConfigFactory implements Factory<com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory> {
  private final BootstrapModule module;

  public BootstrapConfigFactory(BootstrapModule module) {
    this.module = module;
  }

  public static BootstrapConfigFactory create(BootstrapModule module) {
    return new BootstrapConfigFactory(module);
  }

  public static com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory provideBootstrapConfig(
      BootstrapModule module) {
    // A null from provideAppGoogleUpdateManagerFactory becomes a NullPointerException here.
    return Preconditions.checkNotNullFromProvides(module.provideAppGoogleUpdateManagerFactory());
  }

  @Override
  public com.evtetec.abcnews.bootstrap.AppGoogleUpdateManagerFactory get() {
    // There are no providers to resolve, so each call is a single module call.
    return provideBootstrapConfig(module);
  }
}
