/*
 * Supplies AutoPlaySettings built by PageFragmentProviders.provideSettingsStore from the
 * Application, calling the module afresh on each get().
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;

import com.evtetec.settings.data.AutoPlaySettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsDataFactory implements Factory<AutoPlaySettings> {
  private final PageFragmentProviders module;

  /**
   * Provides the Application, which is the module's only input.
   */
  private final Provider<Application> applicationProvider;

  public SettingsDataFactory(PageFragmentProviders module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SettingsDataFactory create(PageFragmentProviders module,
      Provider<Application> applicationProvider) {
    return new SettingsDataFactory(module, applicationProvider);
  }

  /**
   * The module method is provideSettingsStore while the result type is AutoPlaySettings. A null
   * result from it is rejected with a NullPointerException.
   */
  public static AutoPlaySettings provideSettingsData(PageFragmentProviders module,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSettingsStore(application));
  }

  @Override
  public AutoPlaySettings get() {
    return provideSettingsData(module, applicationProvider.get());
  }
}
