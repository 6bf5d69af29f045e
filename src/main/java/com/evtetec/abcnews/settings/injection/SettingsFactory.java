/*
 * Supplies a SettingsConfiguration by calling createAdapter on the held SettingsAdapterFactory on
 * every get, with no caching, and throws NullPointerException from checkNotNullFromProvides if the
 * adapter is null.
 */
package com.evtetec.abcnews.settings.injection;

import com.evtetec.settings.injection.SettingsConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SettingsFactory implements Factory<SettingsConfiguration> {
  private final SettingsAdapterFactory module;

  public SettingsFactory(SettingsAdapterFactory module) {
    this.module = module;
  }

  public static SettingsFactory create(SettingsAdapterFactory module) {
    return new SettingsFactory(module);
  }

  /**
   * Static so a component can call it without a factory instance.
   */
  public static SettingsConfiguration provideSettings(SettingsAdapterFactory instance) {
    return Preconditions.checkNotNullFromProvides(instance.createAdapter());
  }

  @Override
  public SettingsConfiguration get() {
    return provideSettings(module);
  }
}
