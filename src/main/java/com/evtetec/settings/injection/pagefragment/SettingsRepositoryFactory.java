/*
 * Supplies the DownloadSettingsStore built by PageFragmentProviders.provideSettingsDataStore from
 * the Application. Each get() fetches the Application again and calls the module again.
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;

import com.evtetec.settings.data.DownloadSettingsStore;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsRepositoryFactory implements Factory<DownloadSettingsStore> {
  private final PageFragmentProviders module;

  /**
   * Read only when get() runs.
   */
  private final Provider<Application> applicationProvider;

  public SettingsRepositoryFactory(PageFragmentProviders module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SettingsRepositoryFactory create(PageFragmentProviders module,
      Provider<Application> applicationProvider) {
    return new SettingsRepositoryFactory(module, applicationProvider);
  }

  /**
   * Follows the same single-input pattern as the other Application-based factories here. A null
   * store from the module becomes a NullPointerException through checkNotNullFromProvides.
   */
  public static DownloadSettingsStore provideSettingsRepository(PageFragmentProviders module,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsDataStore(application));
  }

  @Override
  public DownloadSettingsStore get() {
    return provideSettingsRepository(module, applicationProvider.get());
  }
}
