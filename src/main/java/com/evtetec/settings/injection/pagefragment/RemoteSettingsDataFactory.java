/*
 * Supplies OneIdTestUrlSettings created by PageFragmentProviders.provideDataRepository from the
 * Application. The Application is fetched anew on every get().
 */
package com.evtetec.settings.injection.pagefragment;

import android.app.Application;

import com.evtetec.settings.data.OneIdTestUrlSettings;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class RemoteSettingsDataFactory implements Factory<OneIdTestUrlSettings> {
  private final PageFragmentProviders module;

  /**
   * Source of the Application handed to the module.
   */
  private final Provider<Application> applicationProvider;

  public RemoteSettingsDataFactory(PageFragmentProviders module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  public static RemoteSettingsDataFactory create(PageFragmentProviders module,
      Provider<Application> applicationProvider) {
    return new RemoteSettingsDataFactory(module, applicationProvider);
  }

  /**
   * Only the Application is needed, so no page-level input is involved. A null result from the
   * module ends in a NullPointerException from checkNotNullFromProvides.
   */
  public static OneIdTestUrlSettings provideRemoteSettingsData(PageFragmentProviders module,
      Application application) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideDataRepository(application));
  }

  @Override
  public OneIdTestUrlSettings get() {
    return provideRemoteSettingsData(module, applicationProvider.get());
  }
}
