/*
 * Supplies the LegacyPreferences that IdentityModule.provideLegacyHelper builds from Android
 * SharedPreferences and a StringHelper. SessionKeyFactory takes LegacyPreferences as one of its
 * two inputs, so this output can flow into the String that factory produces.
 */
package com.evtetec.abcnews.application.injection.service;

import android.content.SharedPreferences;

import com.evtetec.abcnews.legacy.LegacyPreferences;
import com.evtetec.helper.app.StringHelper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LegacySettingsFactory implements Factory<LegacyPreferences> {
  @Override
  public LegacyPreferences get() {
    // Both providers are resolved on each call, SharedPreferences first, and the module receives
    // them in that same order.
    return provideLegacySettings(module, preferencesProvider.get(), stringHelperProvider.get());
  }

  private final IdentityModule module;
  private final javax.inject.Provider<SharedPreferences> preferencesProvider;
  private final javax.inject.Provider<StringHelper> stringHelperProvider;

  public LegacySettingsFactory(IdentityModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<StringHelper> stringHelperProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.stringHelperProvider = stringHelperProvider;
  }

  public static LegacySettingsFactory create(IdentityModule module,
      javax.inject.Provider<SharedPreferences> preferencesProvider,
      javax.inject.Provider<StringHelper> stringHelperProvider) {
    return new LegacySettingsFactory(
        module, preferencesProvider, stringHelperProvider);
  }

  public static LegacyPreferences provideLegacySettings(IdentityModule instance,
      SharedPreferences preferences, StringHelper stringHelper) {
    // A null LegacyPreferences from the module throws a NullPointerException instead of being
    // injected.
    return Preconditions.checkNotNullFromProvides(instance.provideLegacyHelper(preferences, stringHelper));
  }
}
