/*
 * Supplies an Identifiable built from Android SharedPreferences: get() reads the preferences from
 * their provider, and the static helper calls IdentityModule.provideDeviceIdRepository with them,
 * throwing NullPointerException if it returns null.
 */
package com.evtetec.abcnews.application.injection.service;

import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class IdentityCoreFactory implements Factory<com.evtetec.identity.core.Identifiable> {
  private final IdentityModule module;

  private final javax.inject.Provider<SharedPreferences> sharedPreferencesProvider;

  public IdentityCoreFactory(IdentityModule module,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    this.module = module;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public com.evtetec.identity.core.Identifiable get() {
    return provideIdentityCore(module, sharedPreferencesProvider.get());
  }

  public static IdentityCoreFactory create(IdentityModule module,
      javax.inject.Provider<SharedPreferences> sharedPreferencesProvider) {
    return new IdentityCoreFactory(module, sharedPreferencesProvider);
  }

  public static com.evtetec.identity.core.Identifiable provideIdentityCore(IdentityModule instance,
      SharedPreferences sharedPreferences) {
    // The module method speaks of a device id repository, but the declared result type is
    // Identifiable, which is all callers see.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceIdRepository(sharedPreferences));
  }
}
