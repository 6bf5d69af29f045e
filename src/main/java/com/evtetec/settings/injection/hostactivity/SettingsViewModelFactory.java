/*
 * Supplies the HostActivityActionProcessor that HostActivityModule.provideResultFactory builds
 * from a SettingsSource and a TokenProvider. Both inputs are resolved from providers inside get,
 * and the result is the type HostActivityViewModelFactory receives through its
 * resultFactoryProvider.
 */
package com.evtetec.settings.injection.hostactivity;

import com.evtetec.identity.token.TokenProvider;
import com.evtetec.settings.SettingsSource;
import com.evtetec.settings.viewmodel.hostactivity.HostActivityActionProcessor;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsViewModelFactory implements Factory<HostActivityActionProcessor> {
  private final HostActivityModule module;

  private final Provider<SettingsSource> settingsProvider;

  private final Provider<TokenProvider> tokenProvider;

  public SettingsViewModelFactory(HostActivityModule module,
      Provider<SettingsSource> settingsProvider, Provider<TokenProvider> tokenProvider) {
    this.module = module;
    // The field names match the constructor parameters, so the assignments need this to write to
    // the fields rather than back to the parameters.
    this.settingsProvider = settingsProvider;
    this.tokenProvider = tokenProvider;
  }

  public static SettingsViewModelFactory create(HostActivityModule module,
      Provider<SettingsSource> settingsProvider, Provider<TokenProvider> tokenProvider) {
    return new SettingsViewModelFactory(module, settingsProvider, tokenProvider);
  }

  public static HostActivityActionProcessor provideSettingsViewModel(HostActivityModule instance,
      SettingsSource settings, TokenProvider tokenProvider) {
    return Preconditions.checkNotNullFromProvides(instance.provideResultFactory(settings, tokenProvider));
  }

  @Override
  public HostActivityActionProcessor get() {
    // settingsProvider is read before tokenProvider, and the module is called again each time; a
    // null processor throws a NullPointerException.
    return provideSettingsViewModel(module, settingsProvider.get(), tokenProvider.get());
  }
}
