package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.legacy.LegacyPreferences;
import com.evtetec.identity.core.Identifiable;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies a bare String that IdentityModule derives from LegacyPreferences and an Identifiable
 * through provideDeviceInstallId.
 */
public final class SessionKeyFactory implements Factory<String> {
  @Override
  public String get() {
    // Recomputed on each get(), with preferences read first. Two calls may yield different strings
    // if either input changes between them.
    return provideSessionKey(module, legacySettingsProvider.get(), identityCoreProvider.get());
  }

  private final IdentityModule module;
  private final javax.inject.Provider<LegacyPreferences> legacySettingsProvider;
  private final javax.inject.Provider<Identifiable> identityCoreProvider;

  public SessionKeyFactory(IdentityModule module,
      javax.inject.Provider<LegacyPreferences> legacySettingsProvider,
      javax.inject.Provider<Identifiable> identityCoreProvider) {
    this.module = module;
    this.legacySettingsProvider = legacySettingsProvider;
    this.identityCoreProvider = identityCoreProvider;
  }

  public static SessionKeyFactory create(IdentityModule module,
      javax.inject.Provider<LegacyPreferences> legacySettingsProvider,
      javax.inject.Provider<Identifiable> identityCoreProvider) {
    return new SessionKeyFactory(module, legacySettingsProvider, identityCoreProvider);
  }

  /**
   * Static for callers already holding both inputs.
   */
  public static String provideSessionKey(IdentityModule instance,
      LegacyPreferences legacySettings, Identifiable identityCore) {
    return Preconditions.checkNotNullFromProvides(instance.provideDeviceInstallId(legacySettings, identityCore));
  }
}
