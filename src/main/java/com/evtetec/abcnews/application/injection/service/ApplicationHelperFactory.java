/*
 * Supplies a PreferenceStore to Dagger by calling the IdentityModule's provideAppPreferences with
 * the Application that applicationProvider yields, which is resolved again on every get() call.
 */
package com.evtetec.abcnews.application.injection.service;

import android.app.Application;

import com.evtetec.helper.app.PreferenceStore;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ApplicationHelperFactory implements Factory<PreferenceStore> {
  private final IdentityModule instance;

  private final Provider<Application> applicationProvider;

  public ApplicationHelperFactory(IdentityModule instance, Provider<Application> applicationProvider) {
    this.instance = instance;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public PreferenceStore get() {
    return provideApplicationHelper(instance, applicationProvider.get());
  }

  public static ApplicationHelperFactory create(IdentityModule instance,
      Provider<Application> applicationProvider) {
    return new ApplicationHelperFactory(instance, applicationProvider);
  }

  /**
   * Static, so generated code can call it directly with an Application it has already resolved. A
   * null return from the module becomes a NullPointerException instead of reaching callers.
   */
  public static PreferenceStore provideApplicationHelper(IdentityModule instance,
      Application application) {
    return Preconditions.checkNotNullFromProvides(instance.provideAppPreferences(application));
  }
}
