/*
 * Supplies NotificationSettings built by PageFragmentProviders.provideDataSource from the
 * Application. The Application is fetched and the module is called on every get().
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;

import com.evtetec.settings.data.NotificationSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class SettingsDataSourceFactory implements Factory<NotificationSettings> {
  private final PageFragmentProviders module;

  /**
   * Application source, read at get() time rather than at construction.
   */
  private final Provider<Application> applicationProvider;

  public SettingsDataSourceFactory(PageFragmentProviders module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static SettingsDataSourceFactory create(PageFragmentProviders module,
      Provider<Application> applicationProvider) {
    return new SettingsDataSourceFactory(module, applicationProvider);
  }

  /**
   * The Application is the sole input. If provideDataSource returns null, checkNotNullFromProvides
   * throws a NullPointerException rather than handing null to the injection site.
   */
  public static NotificationSettings provideSettingsDataSource(PageFragmentProviders module,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDataSource(application));
  }

  @Override
  public NotificationSettings get() {
    return provideSettingsDataSource(module, applicationProvider.get());
  }
}
