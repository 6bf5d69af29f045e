/*
 * Supplies a RetentionRepository by returning the module's getStaleDataPurgeRepository; the
 * factory stores only the module and no result.
 */
package com.evtetec.settings.injection;

import com.evtetec.persistence.core.repository.RetentionRepository;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RepositoryFactory implements Factory<RetentionRepository> {
  private final SettingsDependencies module;

  public RepositoryFactory(SettingsDependencies module) {
    this.module = module;
  }

  public static RepositoryFactory create(SettingsDependencies module) {
    return new RepositoryFactory(module);
  }

  public static RetentionRepository provideRepository(SettingsDependencies instance) {
    // checkNotNullFromProvides throws a NullPointerException on null, so callers of this method
    // get either a repository or an exception.
    return Preconditions.checkNotNullFromProvides(instance.getStaleDataPurgeRepository());
  }

  @Override
  public RetentionRepository get() {
    return provideRepository(module);
  }
}
