/*
 * Supplies the TokenProvider from the module's getTokenRepository, which is the type
 * SettingsViewModelFactory receives alongside SettingsSource.
 */
package com.evtetec.settings.injection;

import com.evtetec.identity.token.TokenProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TokenFactory implements Factory<TokenProvider> {
  private final SettingsDependencies module;

  public TokenFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static TokenFactory create(SettingsDependencies module) {
    return new TokenFactory(module);
  }

  public static TokenProvider provideToken(SettingsDependencies instance) {
    // A null token repository makes this throw a NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.getTokenRepository());
  }

  @Override
  public TokenProvider get() {
    return provideToken(module);
  }
}
