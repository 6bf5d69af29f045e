/*
 * Provides a String through IdentityModule.provideDeviceInstallId from two inputs:
 * LegacyPreferences, of the type LegacySettingsFactory supplies, and an Identifiable. Each get()
 * resolves the legacy preferences first, then the Identifiable, and passes both to the module.
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.legacy.LegacyPreferences;
import com.evtetec.identity.core.Identifiable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SessionKeyFactory implements Factory<String> {
  @Override
  public String get() {
    // Nothing is cached here, so if the returned String stays the same across calls, that comes
    // from the module and its two inputs.
    return provideSessionKey(module, abcLegacyHelperProvider.get(), deviceInstallIdRepositoryProvider.get());
  }

  private final IdentityModule module;
  private final javax.inject.Provider<LegacyPreferences> abcLegacyHelperProvider;
  private final javax.inject.Provider<Identifiable> deviceInstallIdRepositoryProvider;

  public SessionKeyFactory(IdentityModule module,
      javax.inject.Provider<LegacyPreferences> abcLegacyHelperProvider,
      javax.inject.Provider<Identifiable> deviceInstallIdRepositoryProvider) {
    this.module = module;
    this.abcLegacyHelperProvider = abcLegacyHelperProvider;
    this.deviceInstallIdRepositoryProvider = deviceInstallIdRepositoryProvider;
  }

  public static SessionKeyFactory create(IdentityModule module,
      javax.inject.Provider<LegacyPreferences> abcLegacyHelperProvider,
      javax.inject.Provider<Identifiable> deviceInstallIdRepositoryProvider) {
    return new SessionKeyFactory(module, abcLegacyHelperProvider, deviceInstallIdRepositoryProvider);
  }

  public static String provideSessionKey(IdentityModule instance,
      LegacyPreferences abcLegacyHelper, Identifiable deviceInstallIdRepository) {
    // The check rejects only null, and any non-null String passes unchanged.
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInstallId(abcLegacyHelper, deviceInstallIdRepository));
  }
}
