/*
 * Builds CastSettings through CastModule.provideCastSettingsRepository from the Android
 * Application and a Boolean flag, both fetched from providers during get(). The static proxy takes
 * a primitive boolean, so the flag is unboxed on the way in.
 */
package com.evtetec.abcnews.application.injection;

import android.app.Application;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class SettingsDataFactory implements Factory<com.evtetec.settings.data.CastSettings> {
  private final CastModule module;

  private final Provider<Application> applicationProvider;

  /**
   * The Boolean is unboxed to boolean when passed to the static proxy, so a null from this
   * provider throws NullPointerException before the module is called.
   */
  private final Provider<Boolean> flagProvider;

  public SettingsDataFactory(CastModule module, Provider<Application> applicationProvider,
      Provider<Boolean> flagProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.flagProvider = flagProvider;
  }

  public static SettingsDataFactory create(CastModule module, Provider<Application> applicationProvider,
      Provider<Boolean> flagProvider) {
    return new SettingsDataFactory(module, applicationProvider, flagProvider);
  }

  public static com.evtetec.settings.data.CastSettings proxyProvideSettingsData(CastModule instance,
      Application application, boolean flag) {
    return Preconditions.checkNotNullFromProvides(instance.provideCastSettingsRepository(application, flag));
  }

  @Override
  public com.evtetec.settings.data.CastSettings get() {
    // The Application provider is asked before the flag provider; each call asks both again.
    return proxyProvideSettingsData(module, applicationProvider.get(), flagProvider.get());
  }
}
