/*
 * Turns the SettingsPageRepository from repositoryProvider into a SettingsSource through
 * SettingsModule.provideSettingsStore, resolving the repository on each get().
 */
package com.evtetec.abcnews.application.injection.service;

import com.evtetec.abcnews.settings.SettingsPageRepository;
import com.evtetec.settings.SettingsSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SettingsProviderFactory implements Factory<SettingsSource> {
  private final SettingsModule instance;

  private final Provider<SettingsPageRepository> repositoryProvider;

  public SettingsProviderFactory(SettingsModule instance,
      Provider<SettingsPageRepository> repositoryProvider) {
    this.instance = instance;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public SettingsSource get() {
    return provideSettingsStore(instance, repositoryProvider.get());
  }

  public static SettingsSource provideSettingsStore(SettingsModule instance,
      SettingsPageRepository repository) {
    // Its input is the type that SettingsFactory2 supplies. A null result from the module raises
    // NullPointerException.
    return Preconditions.checkNotNullFromProvides(instance.provideSettingsStore(repository));
  }
}
