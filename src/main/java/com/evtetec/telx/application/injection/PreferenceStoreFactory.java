/*
 * Dagger factory that builds the PreferenceStore by passing the Application from its provider to
 * TelxModule.providePreferenceRepository. get() resolves the application on each call and
 * delegates to provideInstance, which throws NullPointerException if the module returns null.
 */
package com.evtetec.telx.application.injection;

import android.app.Application;

import com.evtetec.helper.app.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PreferenceStoreFactory implements Factory<PreferenceStore> {
  private final TelxModule module;

  /**
   * Source of the Application the store is built from; it is read once per get().
   */
  private final Provider<Application> applicationProvider;

  public PreferenceStoreFactory(TelxModule module, Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideInstance(module, applicationProvider.get());
  }

  public static PreferenceStore provideInstance(TelxModule module,
      Application application) {
    return Preconditions.checkNotNullFromProvides(module.providePreferenceRepository(application));
  }

  public static PreferenceStoreFactory create(TelxModule module,
      Provider<Application> applicationProvider) {
    return new PreferenceStoreFactory(module, applicationProvider);
  }
}
